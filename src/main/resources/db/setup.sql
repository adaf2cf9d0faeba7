-- Loads the databases anew: the common database and two charities' databases, each with the
-- tables of schema.sql, their database users and a small seed. Run from the repository root:
--   mysql -u root < src/main/resources/db/setup.sql
SET NAMES utf8mb4;

DROP DATABASE IF EXISTS charity_common;
DROP DATABASE IF EXISTS charity_301;
DROP DATABASE IF EXISTS charity_302;
CREATE DATABASE charity_common CHARACTER SET utf8mb4;
CREATE DATABASE charity_301 CHARACTER SET utf8mb4;
CREATE DATABASE charity_302 CHARACTER SET utf8mb4;

-- The users that common_db_spring_final names, with the password that ApplicationStartup uses
CREATE USER IF NOT EXISTS 'charity_common'@'%' IDENTIFIED BY '<db-password>';
CREATE USER IF NOT EXISTS 'charity_301'@'%' IDENTIFIED BY '<db-password>';
CREATE USER IF NOT EXISTS 'charity_302'@'%' IDENTIFIED BY '<db-password>';
GRANT ALL ON charity_common.* TO 'charity_common'@'%';
GRANT ALL ON charity_301.* TO 'charity_301'@'%';
GRANT ALL ON charity_302.* TO 'charity_302'@'%';

-- The common database
USE charity_common;
SOURCE src/main/resources/db/schema.sql;
INSERT INTO common_db_spring_final (charityId, dbName, username, charityHCode) VALUES
  (100000, 'charity_common', 'charity_common', '14EE22EABA297944C96AFDBE5B16C65B'),
  (301, 'charity_301', 'charity_301', 'A3C5E7F9B1D3F5A7C9E1B3D5F7A9C301'),
  (302, 'charity_302', 'charity_302', 'B4D6F8A0C2E4A6B8D0F2C4E6A8B0D302');
INSERT INTO charity (charityNo, name) VALUES (301, 'جمعية البر الخيرية'), (302, 'جمعية الإحسان الخيرية');
INSERT INTO login_auth (charityId, dataSource) VALUES (301, 'charity_301'), (302, 'charity_302');
INSERT INTO jalrobex_update (addedDate, updateMsg, expirayDate, status) VALUES
  ('2026-01-01 00:00:00', 'تم تحديث بوابة المستفيدين', '2099-12-31 00:00:00', 1);
INSERT INTO jalrobex_faqs (moduleNo, tags, question, answer) VALUES
  (1, 'login', 'كيف أحصل على كود التفعيل؟', 'يصلك الكود برسالة على جوالك المسجل'),
  (1, 'certificate', 'كيف أطلب مشهد مستفيد؟', 'من صفحة الطلبات اختر طلب طباعة مشهد');

-- Charity 301
USE charity_301;
SOURCE src/main/resources/db/schema.sql;
INSERT INTO charity_account (charityNo, name) VALUES (301, 'جمعية البر الخيرية');
INSERT INTO general_setting (charityNo, rejectNewOrderFBenefWStatusRejected, disableNewOrderFromBenefWhenNofinalActionToPrev,
  benefReqConfigType, enableBenefRegistration, showHideBenefBankAccBenefPortal, extraBenefRegistrationFieldName,
  enableBenefCertificationReqPrint, needCharityApproveForBenefCertReq, not_accept_request_from_same_req_type_only,
  logo, rptManagerName, enLine1, enLine2, enLine3, enLine4, enLine5, arLine1, arLine2, arLine3, arLine4, arLine5) VALUES
  (301, 1, 0, 1, 1, 1, 'رقم الضمان', 1, 1, 0, 'report/logo301.png', 'عبدالله بن محمد',
   'Kingdom of Saudi Arabia', 'Al-Birr Charity', 'Riyadh', 'Reg. No. 301', 'Tel 011 000 0301',
   'المملكة العربية السعودية', 'جمعية البر الخيرية', 'الرياض', 'مسجلة برقم 301', 'هاتف 0110000301');
INSERT INTO report_setting (charityNo, chStamp) VALUES (301, 'report/stamp301.png');
INSERT INTO sms_setting (smsProvider, smsUsername, smsPass, smsSenderName, smsToken, smsWhatsappActive, is_whatsapp_activated) VALUES
  (1, 'birr', 'birr-pass', 'ALBIRR', '', 1, 1);
INSERT INTO lk_city VALUES (1, 'الرياض'), (2, 'الخرج');
INSERT INTO lk_idtype VALUES (1, 'هوية وطنية'), (2, 'إقامة');
INSERT INTO lk_nationality VALUES (1, 'سعودي'), (2, 'يمني');
INSERT INTO lk_profession VALUES (1, 'موظف'), (2, 'طالب');
INSERT INTO lk_relatedrelationship VALUES (1, 'ابن'), (2, 'ابنة');
INSERT INTO lk_edu_stage VALUES (1, 'ابتدائي'), (2, 'متوسط');
INSERT INTO lk_area VALUES (1, 'حي النسيم'), (2, 'حي الملز');
INSERT INTO lk_income_class VALUES (1, 'راتب'), (2, 'ضمان اجتماعي');
INSERT INTO lk_benef_masroof VALUES (1, 'إيجار'), (2, 'كهرباء');
INSERT INTO lk_beneficiaryclass VALUES (1, 'أيتام'), (2, 'أرامل');
INSERT INTO lk_beneficiaryclass2 VALUES (1, 'فئة أ'), (2, 'فئة ب');
INSERT INTO lk_banks VALUES (1, 'البنك الأهلي'), (2, 'مصرف الراجحي');
INSERT INTO lk_social_status VALUES (1, 'متزوج'), (2, 'أرملة');
INSERT INTO lk_requests_type VALUES (1, 'مساعدة مالية'), (2, 'سلة غذائية');
INSERT INTO lk_benef_request_approved_type VALUES (1, 'نقدي'), (2, 'عيني');

-- Charity 302
USE charity_302;
SOURCE src/main/resources/db/schema.sql;
INSERT INTO charity_account (charityNo, name) VALUES (302, 'جمعية الإحسان الخيرية');
INSERT INTO general_setting (charityNo, rejectNewOrderFBenefWStatusRejected, disableNewOrderFromBenefWhenNofinalActionToPrev,
  benefReqConfigType, enableBenefRegistration, showHideBenefBankAccBenefPortal, extraBenefRegistrationFieldName,
  enableBenefCertificationReqPrint, needCharityApproveForBenefCertReq, not_accept_request_from_same_req_type_only,
  logo, rptManagerName, enLine1, enLine2, enLine3, enLine4, enLine5, arLine1, arLine2, arLine3, arLine4, arLine5) VALUES
  (302, 0, 1, 2, 1, 0, 'رقم الملف القديم', 1, 0, 1, 'report/logo302.png', 'سعد بن علي',
   'Kingdom of Saudi Arabia', 'Al-Ihsan Charity', 'Jeddah', 'Reg. No. 302', 'Tel 012 000 0302',
   'المملكة العربية السعودية', 'جمعية الإحسان الخيرية', 'جدة', 'مسجلة برقم 302', 'هاتف 0120000302');
INSERT INTO report_setting (charityNo, chStamp) VALUES (302, 'report/stamp302.png');
INSERT INTO sms_setting (smsProvider, smsUsername, smsPass, smsSenderName, smsToken, smsWhatsappActive, is_whatsapp_activated) VALUES
  (1, 'ihsan', 'ihsan-pass', 'ALIHSAN', '', 0, 0);
INSERT INTO lk_city VALUES (1, 'جدة'), (2, 'مكة المكرمة'), (3, 'الطائف');
INSERT INTO lk_idtype VALUES (1, 'هوية وطنية'), (3, 'جواز سفر');
INSERT INTO lk_nationality VALUES (1, 'سعودي'), (3, 'مصري');
INSERT INTO lk_profession VALUES (1, 'عامل'), (3, 'متقاعد');
INSERT INTO lk_relatedrelationship VALUES (1, 'ابن'), (3, 'زوجة');
INSERT INTO lk_edu_stage VALUES (1, 'ابتدائي'), (3, 'ثانوي');
INSERT INTO lk_area VALUES (1, 'حي الصفا'), (3, 'حي الروضة');
INSERT INTO lk_income_class VALUES (1, 'راتب'), (3, 'معاش تقاعدي');
INSERT INTO lk_benef_masroof VALUES (1, 'إيجار'), (3, 'مياه');
INSERT INTO lk_beneficiaryclass VALUES (1, 'أيتام'), (3, 'أسر محتاجة');
INSERT INTO lk_beneficiaryclass2 VALUES (1, 'فئة أ'), (3, 'فئة ج');
INSERT INTO lk_banks VALUES (1, 'البنك الأهلي'), (3, 'بنك الرياض');
INSERT INTO lk_social_status VALUES (1, 'متزوج'), (3, 'مطلقة');
INSERT INTO lk_requests_type VALUES (1, 'مساعدة مالية'), (3, 'ترميم منزل');
INSERT INTO lk_benef_request_approved_type VALUES (1, 'نقدي'), (3, 'مؤجل');
