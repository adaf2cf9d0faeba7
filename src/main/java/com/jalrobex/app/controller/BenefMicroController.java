/*
 * A REST controller under /api/bn_micro lets a logged-in beneficiary read and edit their own
 * record: dependents, bank account, health class, house and address, income and expense entries,
 * status, extra fields, attachments, and certificate print requests. Every handler casts the
 * Spring Security principal to UserLogin and scopes its DAO calls by getBenefId() or by
 * getUsername(), so one beneficiary can only reach their own rows. Reads return the DTO directly.
 * Writes return a GeneralReplyDTO with a status flag and message, always with HTTP 200, and they
 * print and swallow exceptions. Several writes upsert, either updating first and inserting on zero
 * rows or counting first and then choosing add or update.
 */
package com.jalrobex.app.controller;

import com.jalrobex.app.constants.ApplicationConstants;
import com.jalrobex.app.dto.BenefAttachmentDTO;
import com.jalrobex.app.dto.BenefBankAccDTO;
import com.jalrobex.app.dto.BenefHouseDetailDTO;
import com.jalrobex.app.dto.BenefIncomeDTO;
import com.jalrobex.app.dto.BenefMasroofDTO;
import com.jalrobex.app.dto.BenefNeedUpdateRequestDTO;
import com.jalrobex.app.dto.BenefStatusDTO;
import com.jalrobex.app.dto.CertificationBenefDTO;
import com.jalrobex.app.dto.CertificationReqTransDTO;
import com.jalrobex.app.dto.ClassHealthDTO;
import com.jalrobex.app.dto.DependentDTO;
import com.jalrobex.app.dto.ExtraBenefFieldValueDTO;
import com.jalrobex.app.dto.GeneralReplyDTO;
import com.jalrobex.app.dto.GeneralSettingDTO;
import com.jalrobex.app.dto.ReportSettingDTO;
import com.jalrobex.app.jdbc.BenefDTODao;
import com.jalrobex.app.jdbc.BeneficiaryJdbcDao;
import com.jalrobex.app.jdbc.CharityJdbcDao;
import com.jalrobex.app.jdbc.CommonJdbc;
import com.jalrobex.app.model.BeneficiaryV2;
import com.jalrobex.app.model.UserLogin;
import com.jalrobex.app.report.BenefMashehadRpt;
import com.jalrobex.app.service.UploadFileToS3;
import com.jalrobex.app.utils.GenerateNumber;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.Authentication;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/api/bn_micro")
@CrossOrigin
public class BenefMicroController implements ApplicationConstants {

	@Autowired
	private CommonJdbc commonService;
	
	/**
	 * Handles most beneficiary-scoped reads and writes; nearly every handler calls it with the
	 * caller's benefId.
	 */
	@Autowired
	private BenefDTODao dtoService;
	
	/**
	 * Supplies charity-wide data: general and report settings, and the charity code used for
	 * uploads.
	 */
	@Autowired
	private CharityJdbcDao chService;
	
	/**
	 * Looks up the full BeneficiaryV2 by the login username, which the certificate handlers treat
	 * as the beneficiary's idNo.
	 */
	@Autowired
	private BeneficiaryJdbcDao service;
	
	/**
	 * Uploads one multipart file per call and returns the attachment metadata, whose URL decides
	 * whether a database row is written.
	 */
	@Autowired
	private UploadFileToS3 uploader;

	
	
	/**
	 * The dependent is deleted only when checkIfDependInKafala returns 0 for this idNo and
	 * benefId. For example, a count of 1 skips deletion, so the failure reply set first is
	 * returned unchanged. The delete is also keyed by the caller's benefId, so a positive row
	 * count is the only success path.
	 */
	@DeleteMapping("/removeDepend/{idNo}")
	public ResponseEntity<?> removeDependent(Authentication auth, @PathVariable String idNo) {
		GeneralReplyDTO respObj = new GeneralReplyDTO();
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();

		
		// The failure reply is set up front so every exit without a deleted row, including a blank
		// idNo, a linked dependent or an exception, returns it.
		respObj.setStatus(false);
		respObj.setMsg(" لم تتم عملية الحذف - قد يكون التابع مرتبط بكفالة ");
		try {
			if (idNo != null && !idNo.isEmpty()) {
				int count = dtoService.checkIfDependInKafala(idNo, usrLogin.getBenefId());
				if(count==0) {
					int x = dtoService.deleteBeneDepend(usrLogin.getBenefId(), idNo);
					if (x > 0) {
						respObj.setStatus(true);
						respObj.setMsg(" تمت عملية حذف التابع بنجاح");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ResponseEntity.ok(respObj);

		
	}
	
	
	/**
	 * Streams a certificate PDF for one request. It is built in memory and returned inline with
	 * the PDF content type and its exact length.
	 */
	@GetMapping("/showPDF/{transId}")
	public ResponseEntity<byte[]> report(Authentication auth, @PathVariable String transId){
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();
		
		HttpHeaders header = new HttpHeaders();
    	byte[] bytes = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		CertificationReqTransDTO certReqTrans = dtoService.getCertReqTrans(transId);
		
		// Ownership check: the request's idNo must equal the login username after trimming both. A
		// missing request and another beneficiary's request both get the same 404 with no body.
		String ownerIdNo = certReqTrans == null ? null : certReqTrans.getIdNo();
		if (ownerIdNo == null || !ownerIdNo.trim().equals(usrLogin.getUsername().trim())) {
			return ResponseEntity.status(HttpStatus.NOT_FOUND).build();
		}
		
		if(transId!=null) {
			GeneralSettingDTO generalSetting = chService.getGeneralSetting();
			ReportSettingDTO rpSetting = chService.getReportSetting();


			// Only certificate type 1 has a renderer. For any other type the stream stays empty,
			// so the response is a zero-length body that still carries the PDF content type.
			switch(certReqTrans.getCertType()) {
				case 1:
					BenefMashehadRpt benefRpt = new BenefMashehadRpt();
					// The beneficiary is loaded by the caller's own username, which the ownership
					// check above has already matched to the request's idNo.
					BeneficiaryV2 bn =  service.findBenefV2(usrLogin.getUsername().trim());	
					int depSize = 10;
					
					benefRpt.build(baos, bn, certReqTrans, depSize, generalSetting, rpSetting, "مشهد مستفيد", certReqTrans.getToOrgName()); 
					header.setContentDispositionFormData("inline", "benefCertReq_"+transId +".pdf");
					break;
				
			}
			// Read after the switch so it captures whatever the report builder wrote into the
			// stream.
			bytes = baos.toByteArray();
		
			header.setContentType(MediaType.valueOf("application/pdf"));
			header.setContentLength(bytes.length);
			
		}
			
		
		return ResponseEntity.ok()
	          .headers(header)
	          .body(bytes);
	}
	

	/**
	 * Checks run in this order: the body's idNo must match the login, no request of the same
	 * certType may already be pending, printing must be enabled in the general settings, and the
	 * beneficiary must exist. If the beneficiary is not found, no status or message is set here.
	 */
	@PostMapping("/addBenefCertReq")
	public ResponseEntity<?> addBenefCertReq(Authentication auth, @RequestBody CertificationReqTransDTO ob) {
		GeneralReplyDTO respObj = new GeneralReplyDTO();
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();

		try {
			if (ob != null) {
				if (ob.getIdNo() == null || !ob.getIdNo().trim().equals(usrLogin.getUsername().trim())) {
					respObj.setStatus(false);
					respObj.setMsg("خطأ في اضافة طلب جديد");
					return ResponseEntity.ok(respObj);
				}
				// A nonzero count means an earlier request of this type exists, and the reply
				// explains that it is still waiting for the charity's decision.
				int x = dtoService.checkIfCertReqExist(ob.getIdNo().trim(), ob.getCertType());
				if (x == 0) {
					GeneralSettingDTO generalSetting = chService.getGeneralSetting();
					if(generalSetting.getEnableBenefCertificationReqPrint()) {
						
						BeneficiaryV2 bn = service.findBenefV2(ob.getIdNo().trim());
						
						if(bn!=null) {
							CertificationBenefDTO certBenef = new CertificationBenefDTO();
						
							// The certificate status is 1 when the settings require charity
							// approval and 2 when the request is approved at once.
							if(generalSetting.getNeedCharityApproveForBenefCertReq()) // need approve
								ob.setCertStatus(1); 
							else 
								ob.setCertStatus(2);  // auto approve
							
							
							// The server assigns the id and timestamp, overwriting any values the
							// client sent.
							ob.setId(GenerateNumber.genNumberV2());
							ob.setTransDate(new Timestamp(new DateTime().getMillis()));
							
							// Copies the beneficiary's current profile fields into a
							// CertificationBenefDTO, which is stored together with the request in
							// one DAO call.
							certBenef.setIdNo(bn.getIdNo());
							certBenef.setBenefName(bn.getName());
							certBenef.setSexType(bn.getSexType());
							certBenef.setMobile(bn.getMobile());
							certBenef.setStatus(bn.getStatus());
							certBenef.setBnClassType(bn.getBnClassType());
							certBenef.setBnClassType2(bn.getBnClassType2());
							certBenef.setHouseRentAmount(bn.getHouseRentAmount());
							certBenef.setNagdeeAyneeType(bn.getNagdeeAyneeType());
							certBenef.setExpirayDate(bn.getExpirayDate());
							certBenef.setEmail(bn.getEmail());
							
							dtoService.addBenefCertPrintRequest(ob, certBenef);
							
							respObj.setStatus(true);
							respObj.setMsg("تم اضافة الطلب بنجاح");
							
						}
						
					}else {
						respObj.setStatus(false);
						respObj.setMsg("طلب الطباعة غير مفعل من الجمعية");
					}
					
					
				}else {
					respObj.setStatus(false);
					respObj.setMsg("لايمكن اضافة الطلب لوجود طلب سابق لم يتم البت فيه من قبل الجمعية");
				}

				
			}else {
				respObj.setStatus(false);
				respObj.setMsg("خطأ في اضافة طلب جديد");
			}
		} catch(
	Exception e)
	{
		e.printStackTrace();
	}
	return ResponseEntity.ok(respObj);
}

	
	/**
	 * Pages through the caller's print requests, with page defaulting to 0 and size to 5. The
	 * total comes from a separate count query, so PageImpl can report the page count. For example,
	 * 12 requests at size 5 give 3 pages, and page 2 holds the last 2.
	 */
	@GetMapping("/getBenefCertificationReq")
	public ResponseEntity<?> getBenefCertReq(Authentication auth, 
			@RequestParam(defaultValue = "0") int page,
		    @RequestParam(defaultValue = "5") int size){
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();
		
		Pageable paging = PageRequest.of(page, size);
		
		List<CertificationReqTransDTO> reqList = dtoService.getAllBenefCertPrintRequests(usrLogin.getUsername().trim(), paging);

		
        PageImpl impl = new PageImpl(reqList, paging, dtoService.getBenefCertReqCount(usrLogin.getUsername().trim()));
    	

        return new ResponseEntity(impl, HttpStatus.OK);
		
	}	

	
	/**
	 * Writes one extra-field value for the caller's benefId. A positive row count is the only
	 * success path, so a field with no existing row reports failure.
	 */
	@PutMapping("/updateExtraBenefField")
	public ResponseEntity<?> updateExtraBenefFieldValue(Authentication auth, @RequestBody ExtraBenefFieldValueDTO obj){
		GeneralReplyDTO respObj = new GeneralReplyDTO();
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();
	
	
		respObj.setStatus(false);
		respObj.setMsg("حدث خطأ الرجاء المحاولة لاحقا");
		
		try {
			if(obj!=null) {
			
				int x = dtoService.updateBenefExtraFieldValue(obj.getExtraBenefRegistrationFieldValue(), usrLogin.getBenefId());
				if(x > 0) {
					respObj.setStatus(true);
					respObj.setMsg(" تمت عملية تحديث الحقل بنجاح");	
				}	
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return ResponseEntity.ok(respObj); 
		
	}
	
	
	@GetMapping("/lastUpdateRequest")
	public ResponseEntity<?> getLastUpdateRequest(Authentication auth){
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();
		
		// The empty DTO is only returned when there is no principal. Otherwise the DAO result
		// replaces it as is.
		BenefNeedUpdateRequestDTO obj = new BenefNeedUpdateRequestDTO();
		if(usrLogin!=null) {
			obj = dtoService.getLastUpdateRequest(usrLogin.getBenefId());
		}

        return new ResponseEntity(obj, HttpStatus.OK);
		
	}
	
	
	@GetMapping("/benefBankAccInfo")
	public ResponseEntity<?> getBenefBankInfo(Authentication auth){
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();
		
		// Same pattern as the other reads: an empty fallback, then a lookup by the caller's
		// benefId.
		BenefBankAccDTO obj = new BenefBankAccDTO();
		if(usrLogin!=null) {
			obj = dtoService.getBenefBankAcc(usrLogin.getBenefId());
		}

        return new ResponseEntity(obj, HttpStatus.OK);
		
	}	
	
	
	@GetMapping("/benefAttachList")
	public ResponseEntity<?> getBenefAttList(Authentication auth){
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();
		
		List<BenefAttachmentDTO>  obj = new ArrayList<>();
		if(usrLogin!=null) {
			obj = dtoService.getBenefAttach(usrLogin.getBenefId());
		}

        return new ResponseEntity(obj, HttpStatus.OK);
		
	}	
	
	
	@GetMapping("/classHealth")
	public ResponseEntity<?> getBenefClassHealth(Authentication auth){
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();
		
		ClassHealthDTO obj = new ClassHealthDTO();
		if(usrLogin!=null) {
			obj = dtoService.getClassHealth(usrLogin.getBenefId());
		}

        return new ResponseEntity(obj, HttpStatus.OK);
		
	}
	
	
	
	/**
	 * Only newStatus is taken from the body. The target row is always the caller's own beneficiary
	 * record.
	 */
	@PutMapping("/updateStatus")
	public ResponseEntity<?> updateBenefStatus(Authentication auth, @RequestBody BenefStatusDTO obj){
		GeneralReplyDTO respObj = new GeneralReplyDTO();
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();
	
	
		respObj.setStatus(false);
		respObj.setMsg("حدث خطأ الرجاء المحاولة لاحقا");
		
		try {
			if(obj!=null) {
			
				int x = dtoService.updateBenefStatus(obj.getNewStatus(), usrLogin.getBenefId());
				if(x > 0) {
					respObj.setStatus(true);
					respObj.setMsg(" تم تحديث البيانات بنجاح");	
				}	
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return ResponseEntity.ok(respObj); 
		
	}
	
	
	
	
	/**
	 * Gets the charity code once, then uploads each file on its own and records an attachment row,
	 * tagged with the caller's benefId, only when the upload returned a URL. The reply reports
	 * success once the loop ends, whichever files produced a URL.
	 */
	@PostMapping("/uploadFiles")
	public ResponseEntity<?> uploadFiles(
			HttpServletRequest request, Authentication auth,
			@RequestParam(required = false, name = "file") MultipartFile[] file) throws UnsupportedEncodingException {
		
				
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();
		GeneralReplyDTO respObj = new GeneralReplyDTO();
		
		// With no principal, the reply is returned without any status or message set here.
		if(usrLogin!=null) {
			if (file != null && file.length > 0) {
				
				Integer cCode = chService.getChCode();
				
				for (MultipartFile multipartFile : file) {
					BenefAttachmentDTO obj = uploader.uploadToBenef(multipartFile, cCode);	
					
					if (obj!=null && obj.getUrl()!=null) {

						obj.setBeneficiaryId(usrLogin.getBenefId());

						dtoService.addBenefAttachment(obj);
					}

				}
				
				respObj.setStatus(true);
				respObj.setMsg(" تم رفع الملفات بنجاح");

			}else {
				respObj.setStatus(false);
				respObj.setMsg("حدث خطأ الرجاء المحاولة لاحقا");
			}
		}
		
		return ResponseEntity.ok(respObj);

	}
	
	
	/**
	 * Upsert: if the update touches zero rows the caller has no bank row yet, so one is inserted.
	 * Either way the reply reports success unless an exception was thrown.
	 */
	@PutMapping("/updateBank")
	public ResponseEntity<?> updateBenefBank(Authentication auth, @RequestBody BenefBankAccDTO ob) {
		GeneralReplyDTO respObj = new GeneralReplyDTO();
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();

		respObj.setStatus(false);
		respObj.setMsg("حدث خطأ الرجاء المحاولة لاحقا");

		try {
			if (ob != null) {
				int x = dtoService.updateBenefBank(ob, usrLogin.getBenefId());
				
				if(x ==0) 
					dtoService.addBenefBankAcc(ob, usrLogin.getBenefId());
				
				respObj.setStatus(true);
				respObj.setMsg(" تم تحديث بيانات البنك بنجاح");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ResponseEntity.ok(respObj);
	}
	
	
	/**
	 * Update only, with no insert fallback, so a beneficiary without a health-class row gets the
	 * failure reply.
	 */
	@PutMapping("/updateClassHealth")
	public ResponseEntity<?> updateBenefClassHealth(Authentication auth, @RequestBody ClassHealthDTO ob) {
		GeneralReplyDTO respObj = new GeneralReplyDTO();
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();

		respObj.setStatus(false);
		respObj.setMsg("حدث خطأ الرجاء المحاولة لاحقا");

		try {
			if (ob != null) {
				int x = dtoService.updateBenefClassHealth(ob, usrLogin.getBenefId());
				if(x > 0) {
					respObj.setStatus(true);
					respObj.setMsg(" تم تحديث البيانات بنجاح");	
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ResponseEntity.ok(respObj);
	}
	
	
	/**
	 * An expense entry is unique per masroofId and benefId. A count of 0 inserts a new row, and
	 * any other count updates the existing value, so posting the same masroofId twice overwrites
	 * rather than duplicates.
	 */
	@PostMapping("/addMasroof")
	public ResponseEntity<?> addMasroof(Authentication auth, @RequestBody BenefMasroofDTO ob) {
		GeneralReplyDTO respObj = new GeneralReplyDTO();
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();

		try {
			if (ob != null) {
				int count = dtoService.checkIfMasroofThere(ob.getMasroofId(), usrLogin.getBenefId());
				
				if (count==0) {
					dtoService.addMasroof(ob, usrLogin.getBenefId());
					respObj.setStatus(true);
					respObj.setMsg("تمت اضافة المصروف بنجاح ");
					
				} else {
					dtoService.updateMasroofValue(ob, usrLogin.getBenefId());
					respObj.setStatus(true);
					respObj.setMsg("تمت عملية تحديث المصروف بنجاح ");
				}
			}else {
				respObj.setStatus(false);
				respObj.setMsg("حدث خطأ الرجاء المحاولة لاحقا");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ResponseEntity.ok(respObj);
	}
	
	
	
	/**
	 * Same count-then-add-or-update rule as expenses, keyed by incomeClassId. Unlike the other
	 * writes, an exception here explicitly resets the reply to failure.
	 */
	@PostMapping("/addIncome")
	public ResponseEntity<?> addIncome(Authentication auth, @RequestBody BenefIncomeDTO ob) {
		GeneralReplyDTO respObj = new GeneralReplyDTO();
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();

		try {
			if (ob != null) {
				int x = dtoService.checkIfIncomeThere(ob.getIncomeClassId(), usrLogin.getBenefId());
				
				if (x==0) {
					
					dtoService.addIncome(ob, usrLogin.getBenefId());
					respObj.setStatus(true);
					respObj.setMsg(" تمت اضافة الدخل بنجاح");
					
				}else {
					dtoService.updateIncomeValue(ob, usrLogin.getBenefId());
					respObj.setStatus(true);
					respObj.setMsg(" تمت عملية تحديث الدخل المادي بنجاح");
				}
			}else {
				respObj.setStatus(false);
				respObj.setMsg("حدث خطأ الرجاء المحاولة لاحقا");
			}
		} catch (Exception e) {
			e.printStackTrace();
			respObj.setStatus(false);
			respObj.setMsg("حدث خطأ الرجاء المحاولة لاحقا");
		}
		return ResponseEntity.ok(respObj);
	}
	

	
	
	/**
	 * The house details are updated unconditionally. The address is upserted: zero updated rows
	 * means no address row exists yet, so one is added.
	 */
	@PutMapping("/updateHouseInfo")
	public ResponseEntity<?> updateHouseInfo(Authentication auth, @RequestBody BenefHouseDetailDTO ob) {
		GeneralReplyDTO respObj = new GeneralReplyDTO();
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();
	
		
		respObj.setStatus(false);
		respObj.setMsg("حدث خطأ الرجاء المحاولة لاحقا");
		try {
			if (ob != null) {
				dtoService.updateBenefHouse(ob, usrLogin.getBenefId());
				int x = dtoService.updateBenefAddress(ob, usrLogin.getBenefId());
				
				if(x == 0)
					dtoService.addBenefAddress(ob, usrLogin.getBenefId());
				
				
				respObj.setStatus(true);
				respObj.setMsg(" تم تحديث بيانات السكن بنجاح");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ResponseEntity.ok(respObj);
	}
	
	
	@GetMapping("/houseInfo")
	public ResponseEntity<?> getHouseInfo(Authentication auth){
			UserLogin usrLogin = (UserLogin) auth.getPrincipal();
		
		BenefHouseDetailDTO obj = new BenefHouseDetailDTO();
		if(usrLogin!=null) {
			obj = dtoService.getBenefHouseInf(usrLogin.getBenefId());
		}

        return new ResponseEntity(obj, HttpStatus.OK);
		
	}

	
	
	/**
	 * The idNo must be absent both as a beneficiary and as a dependent. Neither check is limited
	 * to this beneficiary, so an idNo registered anywhere in the charity is rejected.
	 */
	@PostMapping("/addDependent")
	public ResponseEntity<?> addDependent(Authentication auth, @RequestBody DependentDTO ob) {
		GeneralReplyDTO respObj = new GeneralReplyDTO();
		UserLogin usrLogin = (UserLogin) auth.getPrincipal();

		try {
			if (ob != null) {
				int x = dtoService.checkBenefExist(ob.getIdNo().trim());
				int y = dtoService.checkDependentExist(ob.getIdNo().trim());
				
				if (x==0 && y==0) {
					ob.setBenefId(usrLogin.getBenefId());
					
					// dob1 is a Hijri date as day/month/year
					String[] date = ob.getDob1().split("/"); 
					
					// A dob1 with fewer than three parts or a non-numeric part throws here. The
					// catch then returns the reply without any status or message set by this
					// method.
					int year = Integer.parseInt(date[2]);
					int month = Integer.parseInt(date[1]);
					int day  = Integer.parseInt(date[0]);
					
					// Joda's IslamicChronology.getInstance() uses the default time zone and its
					// default leap-year pattern. The time is set to noon of that Hijri day, and
					// toDateTimeISO keeps the same instant while switching to the ISO calendar, so
					// the stored Timestamp is that Gregorian moment.
					DateTime dobH = new DateTime(year, month, day, 12,0, IslamicChronology.getInstance());
       				DateTime dobG = dobH.toDateTimeISO();
       				Timestamp dobt = new Timestamp(dobG.getMillis());
       				ob.setDob(dobt);
					
       				dtoService.addDepend(ob);
					respObj.setStatus(true);
					respObj.setMsg("  تم اضافة التابع بنجاح");
				} else {
					respObj.setStatus(false);
					respObj.setMsg("التابع موجود مسبقا بالجمعية ");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ResponseEntity.ok(respObj);
	}



}
