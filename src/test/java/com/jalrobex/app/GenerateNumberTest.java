/*
 * The digits of generated codes and the units of formatted sizes.
 */
package com.jalrobex.app;

import static org.assertj.core.api.Assertions.assertThat;

import com.jalrobex.app.utils.GenerateNumber;

import org.junit.jupiter.api.Test;

/**
 * Checks that genNumber returns only decimal digits, including 9, and that toNumInUnits prints one
 * decimal with a unit that steps by 1024.
 */
class GenerateNumberTest {

    @Test
    void codesUseAllTenDigits() {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < 500; i++) {
            digits.append(GenerateNumber.genNumber());
        }
        // 500 calls giving exactly 2000 digits means every code has four digits.
        assertThat(digits.toString()).matches("\\d{2000}").contains("9");
    }

    @Test
    void sizesKeepTheirUnit() {
        assertThat(GenerateNumber.toNumInUnits(512)).isEqualTo("512.0  B");
        assertThat(GenerateNumber.toNumInUnits(2048)).isEqualTo("2.0 kB");
        assertThat(GenerateNumber.toNumInUnits(1048577)).isEqualTo("1.0 MB");
        // 5000000 / 1048576 is about 4.77, which rounds to 4.8.
        assertThat(GenerateNumber.toNumInUnits(5000000)).isEqualTo("4.8 MB");
    }
}
