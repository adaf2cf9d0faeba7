/*
 * Marker interface of the application's constants; the startup listener and the beneficiary
 * controller implement it.
 */
package com.jalrobex.app.constants;

public interface ApplicationConstants {
}
