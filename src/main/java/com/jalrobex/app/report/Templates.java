/*
 * Shared DynamicReports template, styles and page footer of the reports.
 */
package com.jalrobex.app.report;

import static net.sf.dynamicreports.report.builder.DynamicReports.*;

import java.util.Locale;

import net.sf.dynamicreports.report.builder.ReportTemplateBuilder;
import net.sf.dynamicreports.report.builder.component.ComponentBuilder;
import net.sf.dynamicreports.report.builder.style.StyleBuilder;
import net.sf.dynamicreports.report.constant.HorizontalTextAlignment;
import net.sf.dynamicreports.report.constant.VerticalTextAlignment;

/**
 * Holds only static builders. They are built once, when the class loads, and shared by every
 * report that uses them.
 */
public class Templates {

    /**
     * footerComponent derives its style from this one, so changing it also changes the footer.
     */
    public static final StyleBuilder bold12CenteredStyle = stl.style()
            .bold()
            .setFontSize(12)
            .setTextAlignment(HorizontalTextAlignment.CENTER, VerticalTextAlignment.MIDDLE);

    /**
     * The Arabic locale drives locale-dependent formatting in any report that applies this
     * template.
     */
    public static final ReportTemplateBuilder reportTemplate = template()
            .setLocale(new Locale("ar"));

    /**
     * Page number of total pages, centered under a rule.
     */
    public static final ComponentBuilder<?, ?> footerComponent = cmp.pageXofY()
            .setStyle(stl.style(bold12CenteredStyle).setTopBorder(stl.pen1Point()));
}
