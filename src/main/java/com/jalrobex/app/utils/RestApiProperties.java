/*
 * Loads the rest-api resource bundle once, when the interface is first initialized.
 */
package com.jalrobex.app.utils;

import java.util.ResourceBundle;

public interface RestApiProperties {
    ResourceBundle bundle = ResourceBundle.getBundle("resources/rest-api");
}
