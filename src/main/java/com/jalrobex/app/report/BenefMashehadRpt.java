/*
 * Renders a beneficiary certificate as a PDF with DynamicReports and writes it to the given
 * stream. build prepares the styles and lays out a title band with the charity's English and
 * Arabic header lines around the logo, followed by a heading. It then embeds the report from
 * createSubreport, which holds the beneficiary detail grid, the letter addressed to toOrgName, the
 * stamp, the manager's name and a QR code. Both reports put all their content in title bands and
 * use no data source. Several styles live in fields that build assigns and createSubreport reads,
 * so createSubreport only gets those styles once build has set them.
 */
package com.jalrobex.app.report;

import static net.sf.dynamicreports.report.builder.DynamicReports.*;
import static net.sf.dynamicreports.report.builder.component.Components.*;

import com.jalrobex.app.dto.CertificationReqTransDTO;
import com.jalrobex.app.dto.GeneralSettingDTO;
import com.jalrobex.app.dto.ReportSettingDTO;
import com.jalrobex.app.model.BeneficiaryV2;

import java.awt.Color;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

import net.sf.dynamicreports.jasper.builder.JasperReportBuilder;
import net.sf.dynamicreports.report.base.expression.AbstractValueFormatter;
import net.sf.dynamicreports.report.builder.component.ComponentBuilder;
import net.sf.dynamicreports.report.builder.component.DimensionComponentBuilder;
import net.sf.dynamicreports.report.builder.style.FontBuilder;
import net.sf.dynamicreports.report.builder.style.StyleBuilder;
import net.sf.dynamicreports.report.constant.HorizontalImageAlignment;
import net.sf.dynamicreports.report.constant.HorizontalTextAlignment;
import net.sf.dynamicreports.report.constant.VerticalTextAlignment;
import net.sf.dynamicreports.report.definition.ReportParameters;
import net.sf.dynamicreports.report.exception.DRException;
import net.sf.jasperreports.engine.JasperPrint;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Keeps some styles as instance state shared by build and createSubreport. Every build call
 * replaces them, so concurrent builds on one instance share and overwrite the same style objects.
 */
public class BenefMashehadRpt {
	/**
	 * Base style: 12 point, centered both ways. The bold header styles and headerFont derive from
	 * it and keep those settings unless they override them.
	 */
	private StyleBuilder plainStyle;
	private StyleBuilder subtotaltitleStyle;
	private StyleBuilder ccStyle2;
	/**
	 * 14 point bold version of plainStyle. createSubreport uses it for the greeting, the
	 * certificate sentence and the closing lines.
	 */
	private StyleBuilder boldStyleHeader;
	/**
	 * 18 point bold version of plainStyle. createSubreport uses it for the addressee line and the
	 * two signature lines.
	 */
	private StyleBuilder boldStyleHeader2;
	/**
	 * Blue text on top of plainStyle. It is used for the header lines here and for the empty cells
	 * and stamp image in createSubreport.
	 */
	private StyleBuilder headerFont;

	/**
	 * Assembles the outer report and streams it as PDF into out through toPdf, after the whole
	 * chain, including the subreport, has been built. setting supplies the header lines, logo and
	 * charity name, and rpSetting supplies the stamp image. pheader, certReqTrans, depSize and
	 * toOrgName are passed unchanged to createSubreport.
	 */
	public JasperPrint build(OutputStream out, BeneficiaryV2 pheader, CertificationReqTransDTO certReqTrans,
			Integer depSize, GeneralSettingDTO setting, ReportSettingDTO rpSetting, String reportTitle, String toOrgName) {
		// style when subtotal
		StyleBuilder subtotalStyle = stl.style().bold()
				.setTopBorder(stl.pen1Point())
				.setHorizontalTextAlignment(HorizontalTextAlignment.CENTER);

		subtotaltitleStyle = stl.style().bold().setHorizontalTextAlignment(HorizontalTextAlignment.CENTER);

		// Default font for every text element that sets no font of its own. createSubreport sets
		// the same font name again on the embedded report's own builder.
		FontBuilder defaultFont = stl.font().setFontName("FreeUniversal");

		plainStyle = stl.style()
				.setFontSize(12)
				.setTextAlignment(HorizontalTextAlignment.CENTER, VerticalTextAlignment.MIDDLE);

		boldStyleHeader = stl.style(plainStyle).bold().setFontSize(14);

		boldStyleHeader2 = stl.style(plainStyle).bold().setFontSize(18);

		StyleBuilder fontSmallStyle = stl.style()
				.setFontSize(8)
				.setTextAlignment(HorizontalTextAlignment.CENTER, VerticalTextAlignment.MIDDLE);

		StyleBuilder boldStyle = stl.style(plainStyle).bold();

		StyleBuilder italicStyle = stl.style(plainStyle).italic();

		StyleBuilder boldItalicStyle = stl.style(plainStyle).boldItalic();

		headerFont = stl.style(plainStyle).setForegroundColor(new Color(0, 0, 255));

		StyleBuilder ccStyle = stl.style()
				.bold()
				.setFontSize(10)
				.setTextAlignment(HorizontalTextAlignment.CENTER, VerticalTextAlignment.MIDDLE);
		StyleBuilder ccStyle1 = stl.style()
				.bold()
				.setFontSize(10)
				.setTextAlignment(HorizontalTextAlignment.CENTER, VerticalTextAlignment.MIDDLE);
		// The field receives this unbordered style. createSubreport declares a local ccStyle2 with
		// a black border that hides this field, so the detail cells there use the bordered one.
		ccStyle2 = stl.style()
				.bold()
				.setFontSize(10)
				.setTextAlignment(HorizontalTextAlignment.CENTER, VerticalTextAlignment.MIDDLE);

		// print is never assigned in this method, so build returns null when rendering succeeds.
		// The PDF reaches the caller only through out.
		JasperPrint print = null;
		try {
			// The title band starts with one horizontalList. Its first row has three columns: the
			// English lines left-aligned, the 60 by 60 logo centered, and the Arabic lines
			// right-aligned. newRow then adds a 10-high filler whose top border draws a rule
			// across the page, and a third row holds the centered heading. The subreport and the
			// two vertical gaps follow below it in the same band.
			report()//create new report design
					.setDefaultFont(defaultFont)
					.setTemplate(Templates.reportTemplate)
					.title(                               //shows report title
							horizontalList()
									.add(
											verticalList()
													.add(horizontalList().add(
															text(setting.getEnLine1())
																	.setStyle(headerFont)
																	.setHorizontalTextAlignment(HorizontalTextAlignment.LEFT))
													)
													.add(horizontalList().add(
															text(setting.getEnLine2())
																	.setStyle(headerFont)
																	.setHorizontalTextAlignment(HorizontalTextAlignment.LEFT))
													)
													.add(horizontalList().add(
															text(setting.getEnLine3())
																	.setStyle(headerFont)
																	.setHorizontalTextAlignment(HorizontalTextAlignment.LEFT))
													)
													.add(horizontalList().add(
															text(setting.getEnLine4())
																	.setStyle(headerFont)
																	.setHorizontalTextAlignment(HorizontalTextAlignment.LEFT))
													)
													.add(horizontalList().add(
															text(setting.getEnLine5())
																	.setStyle(headerFont)
																	.setHorizontalTextAlignment(HorizontalTextAlignment.LEFT))
													)
									)
									.add(
											verticalList()
													.add(
															image(setting.getLogo())
																	.setFixedDimension(60, 60)
																	.setStyle(headerFont)
																	.setHorizontalImageAlignment(HorizontalImageAlignment.CENTER))
									)
									.add(
											verticalList()
													.add(horizontalList().add(
															text(setting.getArLine1())
																	.setStyle(headerFont)
																	.setHorizontalTextAlignment(HorizontalTextAlignment.RIGHT))
													)
													.add(horizontalList().add(
															text(setting.getArLine2())
																	.setStyle(headerFont)
																	.setHorizontalTextAlignment(HorizontalTextAlignment.RIGHT))
													)

													.add(horizontalList().add(
															text(setting.getArLine3())
																	.setStyle(headerFont)
																	.setHorizontalTextAlignment(HorizontalTextAlignment.RIGHT))
													)
													.add(horizontalList().add(
															text(setting.getArLine4())
																	.setStyle(headerFont)
																	.setHorizontalTextAlignment(HorizontalTextAlignment.RIGHT))
													)
													.add(horizontalList().add(
															text(setting.getArLine5())
																	.setStyle(headerFont)
																	.setHorizontalTextAlignment(HorizontalTextAlignment.RIGHT))
													)
									)
									.newRow()
									.add(cmp.filler()
											.setStyle(stl.style().setTopBorder(stl.pen1Point()))
											.setFixedHeight(10))
									.newRow()
									.add(                             //shows the certificate heading
											text("مشهد مستفيد").setStyle(boldStyle).setHorizontalTextAlignment(HorizontalTextAlignment.CENTER),
											cmp.verticalGap(30)),
							subreport(createSubreport(pheader, certReqTrans, depSize, setting, rpSetting, toOrgName)),
							verticalGap(10),
							verticalGap(20)
					)
					.pageFooter(Templates.footerComponent)
					.toPdf(out);

		} catch (DRException e) {
			// A DRException from building or exporting is printed and rethrown, so the caller
			// does not take a failed PDF for a written one.
			e.printStackTrace();
			throw new IllegalStateException(e);
		}
		return print;
	}

	/**
	 * Builds, but does not render, the inner report. It reads boldStyleHeader, boldStyleHeader2
	 * and headerFont from the fields, so it relies on build having assigned them first.
	 */
	private JasperReportBuilder createSubreport(BeneficiaryV2 pheader, CertificationReqTransDTO certReqTrans, Integer depSize, GeneralSettingDTO setting,
	                                            ReportSettingDTO rpSetting, String toOrgName) {
		// Taken once per call and used only in the certificate sentence. There it prints day
		// first (dd/MM/yyyy), like the date of birth.
		DateTime now = new DateTime();   // current time
		StyleBuilder style = stl.style()
				.setHorizontalTextAlignment(HorizontalTextAlignment.CENTER)
				.setVerticalTextAlignment(VerticalTextAlignment.MIDDLE)
				.setBorder(stl.pen1Point());

		FontBuilder defaultFont = stl.font().setFontName("FreeUniversal");

		// bordered value cells
		StyleBuilder ccStyle2 = stl.style()
				.bold()
				.setFontSize(10)
				.setTextAlignment(HorizontalTextAlignment.CENTER, VerticalTextAlignment.MIDDLE)
				.setBorder(stl.pen1Point().setLineColor(new Color(0, 0, 0)));

		// coloured label cells
		StyleBuilder ccStyle3 = stl.style()
				.setBackgroundColor(new Color(211, 222, 241))
				.setForegroundColor(new Color(225, 131, 70))
				.bold()
				.setFontSize(10)
				.setTextAlignment(HorizontalTextAlignment.CENTER, VerticalTextAlignment.MIDDLE)
				.setBorder(stl.pen1Point().setLineColor(new Color(0, 0, 0)));

		// Each detail row reads gap, value, label, value, label, gap from left to right. Every
		// label therefore sits to the right of its value, matching right-to-left reading, and the
		// 30 by 25 gaps give equal margins on both sides.
		JasperReportBuilder report = report();
		// The sex cell maps a null Boolean to the not-specified text, true to male and false to
		// female. depSize goes through String.valueOf(Object), so a null Integer prints as "null".
		// In the signature area, empty text cells on both sides center the 80 by 80 stamp. The QR
		// code holds a fixed address followed by the certReqTrans id, which also appears as the
		// text label above it.
		report
				.setDefaultFont(defaultFont)
				.setTemplate(Templates.reportTemplate)
				.title(
						horizontalList(
								cmp.gap(30, 25),
								cmp.text(String.valueOf(pheader.getIdNo()))
										.setStyle(ccStyle2),
								cmp.text("السجل المدني").setStyle(ccStyle3),
								cmp.text(pheader.getName()).setStyle(ccStyle2),
								cmp.text("إسم المستفيد ").setStyle(ccStyle3),
								cmp.gap(30, 25)
						),
						horizontalList(
								cmp.gap(30, 25),
								cmp.text(new SimpleDateFormat("dd/MM/yyyy").format(pheader.getDob()))
										.setStyle(ccStyle2),
								cmp.text("تاريخ الميلاد")
										.setStyle(ccStyle3),
								cmp.text(pheader.getSexType() != null ? (pheader.getSexType() ? "ذكر" : "أنثى") : " لم يتم التحديد")
										.setStyle(ccStyle2),
								cmp.text("الجنس ").setStyle(ccStyle3),
								cmp.gap(30, 25)
						),
						horizontalList(
								cmp.gap(30, 25),
								cmp.text(String.valueOf(depSize)).setStyle(ccStyle2),
								cmp.text("عدد الأفراد")
										.setStyle(ccStyle3),
								cmp.text(pheader.getStatusAsString())
										.setStyle(ccStyle2),
								cmp.text("الحالة").setStyle(ccStyle3),
								cmp.gap(30, 25)
						),
						verticalGap(50),
						horizontalList(
								cmp.gap(30, 25),
								cmp.text(" المكرم  " + toOrgName + "                    المحترم ")
										.setStyle(boldStyleHeader2)
										.setHorizontalTextAlignment(HorizontalTextAlignment.RIGHT),
								cmp.gap(30, 25)),
						horizontalList(
								cmp.gap(30, 25),
								cmp.text(" السلام عليكم ورحمة الله وبركاته , وبعد ")
										.setStyle(boldStyleHeader)
										.setHorizontalTextAlignment(HorizontalTextAlignment.CENTER),
								cmp.gap(30, 25)),
						horizontalList(
								cmp.gap(30, 25),
								cmp.text(" \u062a\u0634\u0647\u062f   " + setting.getCharityName() + " \u0628\u0623\u0646 \u0627\u0644\u0645\u0633\u062a\u0641\u064a\u0640\u0640\u0640\u0640\u062f \u0627\u0644\u0645\u0648\u0636\u062d\u0640\u0640\u0640\u0640\u0629 \u0628\u064a\u0627\u0646\u0627\u062a\u0640\u0640\u0640\u0647 \u0623\u0639\u0644\u0627\u0647 \u0645\u0633\u0640\u0640\u0640\u062c\u0644 \u0644\u062f\u064a\u0640\u0640\u0640\u0640\u0647\u0627 \u062d\u062a\u0649 \u062a\u0627\u0631\u064a\u062e  "
												+ DateTimeFormat.forPattern("dd/MM/yyyy").print(now) + " ")
										.setStyle(boldStyleHeader)
										.setHorizontalTextAlignment(HorizontalTextAlignment.RIGHT),
								cmp.gap(30, 25)),
						horizontalList(
								cmp.gap(30, 25),
								cmp.text(" ")
										.setStyle(boldStyleHeader)
										.setHorizontalTextAlignment(HorizontalTextAlignment.RIGHT),
								cmp.gap(30, 25)),
						horizontalList(
								cmp.gap(30, 25),
								cmp.text(" والسلام عليكم ورحمة الله وبركاته ,,, ")
										.setStyle(boldStyleHeader)
										.setHorizontalTextAlignment(HorizontalTextAlignment.CENTER),
								cmp.gap(30, 25)),
						verticalGap(50),
						horizontalList()
								.add(
										verticalList()
												.add(horizontalList().add(
														text("")
																.setStyle(headerFont)
																.setHorizontalTextAlignment(HorizontalTextAlignment.LEFT))
												)
								)
								.add(
										verticalList()
												.add(
														image(rpSetting.getChStamp())
																.setFixedDimension(80, 80)
																.setStyle(headerFont)
																.setHorizontalImageAlignment(HorizontalImageAlignment.CENTER))
								)
								.add(
										verticalList()
												.add(
														horizontalList()
																.add(
																		text("")
																				.setStyle(headerFont)
																				.setHorizontalTextAlignment(HorizontalTextAlignment.RIGHT))
												)
								)
						,
						horizontalList(
								cmp.gap(30, 25),
								cmp.text("مدير " + setting.getCharityName())
										.setStyle(boldStyleHeader2)
										.setHorizontalTextAlignment(HorizontalTextAlignment.LEFT),
								cmp.gap(30, 25)),
						verticalGap(30),
						horizontalList(
								cmp.gap(50, 25),
								cmp.text(setting.getRptManagerName())
										.setStyle(boldStyleHeader2)
										.setHorizontalTextAlignment(HorizontalTextAlignment.LEFT),
								cmp.gap(30, 25)
						),
						verticalGap(20),
						horizontalList(
								cmp.gap(30, 25),
								barcode(certReqTrans.getId(),
										bcode.qrCode("https://certs.example/validateCert.jsf?id=" + certReqTrans.getId())),
								cmp.filler().setStyle(
										stl.style().setTopBorder(stl.pen1Point())),
								cmp.verticalGap(20)
						)
				);
		// The returned builder is passed to subreport() in build. It is rendered only when the
		// outer report calls toPdf.
		return report;
	}

	/**
	 * Stacks the label text, in Templates.bold12CenteredStyle, above the barcode component. The
	 * wider ComponentBuilder return type lets the pair sit inside a horizontalList beside other
	 * components.
	 */
	private ComponentBuilder<?, ?> barcode(String label, DimensionComponentBuilder<?, ?> barcode) {
		return cmp.verticalList(
				cmp.text(label).setStyle(Templates.bold12CenteredStyle),
				barcode);
	}

	/**
	 * Turns a numeric value into one of two Arabic phrases, meaning not disbursed or disbursed,
	 * for display in a report cell.
	 */
	private static class ValueFormatter extends AbstractValueFormatter<String, Number> {
		private static final long serialVersionUID = 1L;

		@Override
		public String format(Number value, ReportParameters reportParameters) {
			// intValue truncates, so 1.9 becomes 1 and gets the not-disbursed phrase. A null value
			// fails here with a NullPointerException.
			int x = value.intValue();
			// Only exactly 1 after truncation selects the not-disbursed phrase. Every other value,
			// including 0, 2 and -1, gives the disbursed phrase.
			if (x == 1)
				return "لم يتم الصرف";
			else
				return "تم الصرف";

		}
	}
}
