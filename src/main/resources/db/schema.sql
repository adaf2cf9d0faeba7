-- Tables of the common database and of each charity's database alike (MariaDB/MySQL).

-- Common: the charities and their databases, logins, update notices, FAQ, shared beneficiary list
CREATE TABLE common_db_spring_final (id INT AUTO_INCREMENT PRIMARY KEY, charityId INT, dbName VARCHAR(64), username VARCHAR(64), charityHCode VARCHAR(64));
CREATE TABLE charity (id INT AUTO_INCREMENT PRIMARY KEY, charityNo INT, name VARCHAR(200));
CREATE TABLE login_auth (id INT AUTO_INCREMENT PRIMARY KEY, charityId INT, dataSource VARCHAR(100));
CREATE TABLE common_jalrobex_login (id INT AUTO_INCREMENT PRIMARY KEY, username VARCHAR(100), empName VARCHAR(200), charityId INT, charityName VARCHAR(200), loginDate DATETIME, ip VARCHAR(50));
CREATE TABLE common_jalrobex_benef_login (id INT AUTO_INCREMENT PRIMARY KEY, idNo VARCHAR(20), benefName VARCHAR(200), charityId INT, charityName VARCHAR(200), loginDate DATETIME, ip VARCHAR(50));
CREATE TABLE jalrobex_update (id INT AUTO_INCREMENT PRIMARY KEY, addedDate DATETIME, updateMsg VARCHAR(1000), expirayDate DATETIME, status INT);
CREATE TABLE jalrobex_update_detail (id INT AUTO_INCREMENT PRIMARY KEY, username VARCHAR(100), updateId INT, charityNo INT, empName VARCHAR(200), mobile VARCHAR(20), seenDate DATETIME);
CREATE TABLE jalrobex_faqs (id INT AUTO_INCREMENT PRIMARY KEY, moduleNo INT, tags VARCHAR(200), question VARCHAR(500), answer VARCHAR(2000));
CREATE TABLE beneficiary_webserve_latest (id BIGINT, idNo VARCHAR(20), added_date DATETIME, name VARCHAR(200), mobile VARCHAR(20), status INT, charityNo INT, charityName VARCHAR(200));

-- A charity: its settings
CREATE TABLE charity_account (id INT AUTO_INCREMENT PRIMARY KEY, charityNo INT, name VARCHAR(200));
CREATE TABLE general_setting (id INT AUTO_INCREMENT PRIMARY KEY, charityNo INT,
  rejectNewOrderFBenefWStatusRejected TINYINT(1), disableNewOrderFromBenefWhenNofinalActionToPrev TINYINT(1),
  benefReqConfigType INT, enableBenefRegistration TINYINT(1), showHideBenefBankAccBenefPortal TINYINT(1),
  extraBenefRegistrationFieldName VARCHAR(200), enableBenefCertificationReqPrint TINYINT(1),
  needCharityApproveForBenefCertReq TINYINT(1), not_accept_request_from_same_req_type_only TINYINT(1),
  logo VARCHAR(200), rptManagerName VARCHAR(200),
  enLine1 VARCHAR(200), enLine2 VARCHAR(200), enLine3 VARCHAR(200), enLine4 VARCHAR(200), enLine5 VARCHAR(200),
  arLine1 VARCHAR(200), arLine2 VARCHAR(200), arLine3 VARCHAR(200), arLine4 VARCHAR(200), arLine5 VARCHAR(200));
CREATE TABLE report_setting (id INT AUTO_INCREMENT PRIMARY KEY, charityNo INT, chStamp VARCHAR(200));
CREATE TABLE sms_setting (id INT AUTO_INCREMENT PRIMARY KEY, smsProvider INT, smsUsername VARCHAR(100), smsPass VARCHAR(100),
  smsSenderName VARCHAR(100), smsToken VARCHAR(200), smsWhatsappActive TINYINT(1), is_whatsapp_activated TINYINT(1), whatsapp_expiray_date DATETIME);

-- A charity: its beneficiaries and their file
CREATE TABLE beneficiary (id INT AUTO_INCREMENT PRIMARY KEY, idNo VARCHAR(20), name VARCHAR(200), dob DATETIME,
  nationality INT, idType INT, idIssuePlace INT, sexType TINYINT, mobile VARCHAR(20), email VARCHAR(100),
  registerationType TINYINT(1), status INT, oldFileNo VARCHAR(50), passwrd VARCHAR(100),
  registrationDate DATETIME, firstRegistrationDate DATETIME, registerBy VARCHAR(200), social_status INT,
  bnClassType INT, bnClassType2 INT, health_status INT, extraBenefRegistrationFieldValue VARCHAR(200),
  housingType INT, houseRentAmount DECIMAL(12,2), houseClass INT, houseStatus INT,
  nagdeeAyneeType INT NOT NULL DEFAULT 0, expirayDate DATETIME);
CREATE TABLE dependent_benef (id INT AUTO_INCREMENT PRIMARY KEY, idNo VARCHAR(20), name VARCHAR(200), relationship INT, dob DATETIME,
  profession INT, benefId INT, studentOrNot TINYINT(1), sexType INT, eduStage INT);
CREATE TABLE yateem_kafala (id INT AUTO_INCREMENT PRIMARY KEY, depenIdNo VARCHAR(20), depenBenefId INT);
CREATE TABLE beneficiary_bank_acct (id INT AUTO_INCREMENT PRIMARY KEY, benfId INT, ipan VARCHAR(34), holderName VARCHAR(200), bankId INT);
CREATE TABLE beneficiary_address (id INT AUTO_INCREMENT PRIMARY KEY, benefId INT, areaId INT, electricityNo VARCHAR(50), waterNo VARCHAR(50),
  latCoordinate DOUBLE, longCoordinate DOUBLE);
CREATE TABLE beneficiary_income_list (id INT AUTO_INCREMENT PRIMARY KEY, benefId INT, incomeClassId INT, amount DECIMAL(12,2));
CREATE TABLE beneficiary_masroofat_list (id INT AUTO_INCREMENT PRIMARY KEY, benefId INT, masroofId INT, amount DECIMAL(12,2));
CREATE TABLE beneficiary_attachments (id INT AUTO_INCREMENT PRIMARY KEY, dateAdded DATETIME, url VARCHAR(500), name VARCHAR(200),
  extension VARCHAR(20), beneficiaryId INT);
CREATE TABLE beneficiary_needupdate_request (reqId INT AUTO_INCREMENT PRIMARY KEY, reqDate DATETIME, benefId INT, notes VARCHAR(500), requestByUser INT);
CREATE TABLE beneficiary_need (id INT AUTO_INCREMENT PRIMARY KEY, benef_id INT);
CREATE TABLE cert_certification_req_trans (id VARCHAR(20) PRIMARY KEY, idNo VARCHAR(20), transDate DATETIME, certType INT, certStatus INT,
  toOrgName VARCHAR(200));
CREATE TABLE cert_benef_certification (id INT AUTO_INCREMENT PRIMARY KEY, transId VARCHAR(20), idNo VARCHAR(20), benefName VARCHAR(200),
  sexType TINYINT(1), mobile VARCHAR(20), status INT, bnClassType VARCHAR(200), bnClassType2 VARCHAR(200), houseRentAmount DECIMAL(12,2),
  nagdeeAyneeType INT, expirayDate DATETIME, email VARCHAR(100));

-- A charity: its beneficiaries' requests
CREATE TABLE beneficiary_requests (id BIGINT AUTO_INCREMENT PRIMARY KEY, benefId INT, reqType INT, subject VARCHAR(200), reqDate DATETIME,
  status INT, userWorkOn INT, approveDate DATETIME, rejectedDate DATETIME, rejecteReason VARCHAR(200), helpType INT,
  itemMoneyDone INT, stockId INT, approvedType INT, approvedNote VARCHAR(500));
CREATE TABLE beneficiary_request_attach (id BIGINT AUTO_INCREMENT PRIMARY KEY, dateAdded DATETIME, url VARCHAR(500), name VARCHAR(100),
  extension VARCHAR(20), requestId BIGINT);
CREATE TABLE beneficiary_requests_trans (id BIGINT AUTO_INCREMENT PRIMARY KEY, reqId BIGINT, transDate DATETIME, transType INT,
  notes VARCHAR(500), whoDoTransUser INT);

-- Lookups
CREATE TABLE lk_beneficiaryclass (id INT PRIMARY KEY, name VARCHAR(200));
CREATE TABLE lk_beneficiaryclass2 (id INT PRIMARY KEY, name VARCHAR(200));
CREATE TABLE lk_social_status (id INT PRIMARY KEY, name VARCHAR(200));
CREATE TABLE lk_area (id INT PRIMARY KEY, name VARCHAR(200));
CREATE TABLE lk_relatedrelationship (id INT PRIMARY KEY, name VARCHAR(200));
CREATE TABLE lk_income_class (id INT PRIMARY KEY, name VARCHAR(200));
CREATE TABLE lk_benef_masroof (id INT PRIMARY KEY, name VARCHAR(200));
CREATE TABLE lk_nationality (id INT PRIMARY KEY, name VARCHAR(200));
CREATE TABLE lk_city (id INT PRIMARY KEY, name VARCHAR(200));
CREATE TABLE lk_idtype (id INT PRIMARY KEY, name VARCHAR(200));
CREATE TABLE lk_profession (id INT PRIMARY KEY, name VARCHAR(200));
CREATE TABLE lk_edu_stage (id INT PRIMARY KEY, name VARCHAR(200));
CREATE TABLE lk_banks (id INT PRIMARY KEY, name VARCHAR(200));
CREATE TABLE lk_requests_type (id INT PRIMARY KEY, name VARCHAR(200));
CREATE TABLE lk_benef_request_approved_type (id INT PRIMARY KEY, name VARCHAR(200));
