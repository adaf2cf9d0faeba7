/*
 * Exposes the /api/charity endpoints for registering and looking up beneficiaries, listing
 * charities, recording update notices and logins, and it hands all storage to the three injected
 * DAOs. Changing a beneficiary password takes two calls. First, getBenefByIdNo generates a code,
 * stores it in sentCodes under the current tenant and the beneficiary id, and sends it by WhatsApp
 * or SMS. Then updateBenefPass removes that entry and saves the new password only if the submitted
 * code matches. Passwords always pass through the injected PasswordEncoder before they reach a
 * DAO. The tenant comes from ThreadTenantStorage, which passHashing also sets once for each
 * tenant.
 */
package com.jalrobex.app.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.datatype.jsr310.deser.LocalDateTimeDeserializer;
import com.jalrobex.app.dto.BenefMicroDTO;
import com.jalrobex.app.dto.BenefTemp;
import com.jalrobex.app.dto.BenefV2DTO;
import com.jalrobex.app.dto.CharityDTO;
import com.jalrobex.app.dto.GeneralReplyDTO;
import com.jalrobex.app.dto.GeneralSettingDTO;
import com.jalrobex.app.dto.JalrobexUpdateDTO;
import com.jalrobex.app.dto.JalrobexUpdateDetailDTO;
import com.jalrobex.app.dto.LoginJalrobexBenefDTO;
import com.jalrobex.app.dto.LoginJalrobexDTO;
import com.jalrobex.app.dto.SMSSettingDTO;
import com.jalrobex.app.dto.UpdateBenefDTO;
import com.jalrobex.app.jdbc.BenefDTODao;
import com.jalrobex.app.jdbc.CharityJdbcDao;
import com.jalrobex.app.jdbc.LoginJdbcDao;
import com.jalrobex.app.model.TenantDataSource;
import com.jalrobex.app.tenant.ThreadTenantStorage;
import com.jalrobex.app.utils.ApiError;
import com.jalrobex.app.utils.CommonResponse;
import com.jalrobex.app.utils.GenerateNumber;
import com.jalrobex.app.utils.MessageDTO;
import com.jalrobex.app.utils.MessageInfo;
import com.jalrobex.app.utils.SMS;
import com.jalrobex.app.utils.TokenResponseDTO;
import com.jalrobex.app.utils.WhatsappUtils;

import java.io.IOException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/charity")
@CrossOrigin
public class CharityController {

	@Autowired
	private CharityJdbcDao service;
	
	@Autowired
	private BenefDTODao bnService;
	
	@Autowired
	private LoginJdbcDao repository; 
	
	@Autowired
    private PasswordEncoder bCrypt;
	
	@Autowired
	private MessageSource messageSource;
	
	  private static final Logger logger = LoggerFactory.getLogger(CharityController.class);
	
	// activation codes sent by getBenefByIdNo, by tenant and beneficiary id, until updateBenefPass takes one
	private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
	
	@PostMapping("/addJalrobexUpdateRcd")
	public ResponseEntity<String> addJalrobexUpdateRcd(@RequestBody JalrobexUpdateDetailDTO updrcd){
		service.addJalrobexUpdateDetailRcd(updrcd);
		return new ResponseEntity<>(HttpStatus.CREATED);
	}
	
	@GetMapping( value="/jalrobexUpdate/{charityNo}/{username}" )
	public ResponseEntity<?> getJalrobexUpdate(@PathVariable String charityNo, @PathVariable String username ) {
		
		// A zero count from checkUserSeeUpdate means the user has not seen the update, so the
		// update valid at the current time is returned. Any other count gets an empty DTO with
		// 200. A non-numeric charityNo such as "12a" throws NumberFormatException here.
		int x =  service.checkUserSeeUpdate(username, Integer.parseInt(charityNo)) ;
			if (x == 0) {
				JalrobexUpdateDTO o = service.getJalrobexUpdateById(new Timestamp( new DateTime().getMillis()));
				return new ResponseEntity<>(o, HttpStatus.OK);
			}else
				return new ResponseEntity<>(new JalrobexUpdateDTO(), HttpStatus.OK);
	
	}
	
	
	@GetMapping("/benef/check/{idNo}")
	public ResponseEntity<?> checkBenefExist(@PathVariable String idNo)  {
		GeneralReplyDTO respObj = new GeneralReplyDTO();
		if(idNo != null) {
			// A zero count yields status false with an empty message, and any non-zero count is
			// reported as already registered.
			int x = bnService.checkBenefExist(idNo);
			 if(x==0) {
				 respObj.setStatus(false);
				 respObj.setMsg("");				
			 }else {
				 respObj.setStatus(true);
				 respObj.setMsg("المستفيد موجود مسبقا بالجمعية ");
			 }			
		}
		return new ResponseEntity<>(respObj,HttpStatus.OK);
	}
	
	
	@PostMapping("/addBeneficiary")
	public ResponseEntity<?> addBenef(@RequestBody BenefV2DTO bn) {
		GeneralReplyDTO respObj = new GeneralReplyDTO();	
		try {
			
			
			 if(bn != null) {
				// Registration goes ahead only when the trimmed id number is absent both as a
				// beneficiary and as a dependent. Any exception in this block, such as a null id,
				// is only printed, so the reply keeps its default fields.
				int x = bnService.checkBenefExist(bn.getIdNo().trim());
				int y = bnService.checkDependentExist(bn.getIdNo().trim());
				
				if (x == 0 && y==0) {
					// dob arrives as a Hijri date in dd/MM/yyyy
					String[] date = bn.getDob().split("/");
					// "05/09/1420" gives day 5, month 9, year 1420. A string with fewer than three
					// parts throws, and the catch below absorbs it.
					int year = Integer.parseInt(date[2]);
					int month = Integer.parseInt(date[1]);
					int day = Integer.parseInt(date[0]);
					
					// Builds the date at 12:00 in the Islamic calendar, then converts the same
					// instant to the ISO calendar for the Timestamp stored in dob1.
					DateTime dobH = new DateTime(year, month, day, 12, 0, IslamicChronology.getInstance());
					DateTime dobG = dobH.toDateTimeISO();
					Timestamp dobt = new Timestamp(dobG.getMillis());
					bn.setDob1(dobt);
					// The stored password is the encoder's hash. Every self-registration gets
					// status 10 and records the beneficiary's own name as registrar.
					bn.setPass(bCrypt.encode(bn.getPass()));
					bn.setStatus(10);
					bn.setRegisterBy(bn.getName());
					bn.setRegistrationDate(new Timestamp(new DateTime().getMillis()));
					Integer genId = bnService.addBenef(bn);
					 // If addBenef returns null, the reply keeps its default status and no
					 // message.
					 if(genId!=null) {
						 respObj.setStatus(true);
						 respObj.setMsg(" تم التسجيل بنجاح , نأمل الدخول وإكمال البيانات" );			
					 }
				}else {
					respObj.setStatus(false);
					respObj.setMsg("المستفيد موجود مسبقا بالجمعية ");			
				}
			}
			 }catch(Exception e) {
				 e.printStackTrace();
			 }
			
		
		
		return ResponseEntity.ok(respObj);
	}
	
	
	
	@GetMapping("/charityList")
	public List<CharityDTO> getAllCharityList(){		
		return service.getAllCharityList();
	}
	
	
	@GetMapping( value="/charityInfo/{chNo}" )
	public ResponseEntity<?> getAllCharityInfo(@PathVariable Integer chNo) {
		
		CharityDTO o = service.getAllCharityByChNo(chNo);
		
			if (o != null) {		
				return new ResponseEntity<>(o, HttpStatus.OK);
			}
			else
				return new ResponseEntity<>(HttpStatus.NOT_FOUND);
	
	}
	
	
	
	@GetMapping( value="/benef/{idNo}" )
	public ResponseEntity<?> getBenefByIdNo(@PathVariable String idNo) throws IOException {
		
		 // A missing beneficiary gives 404. Otherwise the DTO is returned with 200, whether or not
		 // a code was sent.
		 BenefMicroDTO o= bnService.getBenefByIdNo(idNo);
		 logger.info("url is {}",messageSource.getMessage("jalrobex_attendance_whatsapp_send_msg", null, Locale.ENGLISH));
					
			if (o != null) {
				SMS sms = new SMS();
				ObjectMapper mapper = null;
				// With no SMS setting, no code is generated or stored and nothing is sent.
				SMSSettingDTO smsSetting = service.getSMSSetting();
				if(smsSetting!=null) {
					String genNumber = GenerateNumber.genNumber();
					// replace the leading 0 of the local number with the country code
					String mob = "966"+o.getMobile().trim().substring(1);
					String msg = " كود التفعيل "+genNumber;
					// The code is stored before sending, so it stays valid even when a WhatsApp
					// failure below returns 502.
					sentCodes.put(ThreadTenantStorage.getTenantId() + "/" + o.getId(), genNumber);
					if(smsSetting.getIs_whatsapp_activated()) {
						mapper = new ObjectMapper();
						JavaTimeModule javaTimeModule = new JavaTimeModule();
						// Registers the LocalDateTime pattern used when reading the token and send
						// responses.
						javaTimeModule.addDeserializer(LocalDateTime.class,new LocalDateTimeDeserializer(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
						mapper.registerModule(javaTimeModule);
						 // Fetches an access token with the auth value, login URL and basic-auth
						 // value read from the message source.
						 Response response = WhatsappUtils.generateTokenUpdated(messageSource.getMessage("jalrobex_attendance_ws_auth", null, Locale.ENGLISH),messageSource.getMessage("jalrobex_attendance_ws_login_url", null, Locale.ENGLISH),messageSource.getMessage("jalrobex_attendance_ws_basic_auth_base64", null, Locale.ENGLISH));
						 logger.info(" token response :{}",response);
							// A failed token call returns the provider body, read as ApiError,
							// with 502 Bad Gateway.
							if (response.isSuccessful()){
								GeneralSettingDTO generalSetting = service.getGeneralSetting();
								TokenResponseDTO tokenResponse=mapper.readValue(response.body().string(), TokenResponseDTO.class);
								String token= tokenResponse.getAccess_token();
								 
									// Builds a single message addressed by the beneficiary id, the
									// converted mobile and the name, under the charity number from
									// the general settings.
									MessageDTO msgDto = WhatsappUtils.generateOneMessage(generalSetting.getCharityNo(),new MessageInfo(String.valueOf(o.getId()),mob, o.getName()) , msg , 1,1);
									 String jsonObject=  mapper.writeValueAsString(msgDto);
									 response = WhatsappUtils.postGenericUpdated(jsonObject,token,messageSource.getMessage("jalrobex_attendance_whatsapp_send_msg", null, Locale.ENGLISH));
									 logger.info("  response :{}",response);
									 if(response.isSuccessful()){
										
										 // On success the body is read as CommonResponse, and
										 // execution falls through to return the beneficiary with
										 // 200.
										 CommonResponse common =mapper.readValue(response.body().string(), CommonResponse.class);
										 common.getMessage();
									 }else {
										 ApiError e = mapper.readValue(response.body().string(), ApiError.class);
										 return new ResponseEntity<>(e, HttpStatus.BAD_GATEWAY);
									 }
									 
								 
							}else {
								ApiError e = mapper.readValue(response.body().string(), ApiError.class);
								return new ResponseEntity<>(e, HttpStatus.BAD_GATEWAY);
							}  
					}else {
						// Without WhatsApp, the code goes by SMS using the credentials, sender
						// name and provider from the SMS setting.
						sms.sendMessage(smsSetting.getSmsUsername(),smsSetting.getSmsPass() , smsSetting.getSmsToken(), smsSetting.getSmsSenderName() ,msg ,mob, smsSetting.getSmsProvider());
					}
				}
				
				return new ResponseEntity<>(o, HttpStatus.OK);
			}
				else
				return new ResponseEntity<>(HttpStatus.NOT_FOUND);
	
	}
	
	
	
	@PutMapping( value="/benef/update")
	public ResponseEntity<?> updateBenefPass(@RequestBody UpdateBenefDTO ub){
		// Removing the entry before comparing makes each code single-use: a wrong or missing OTP
		// still consumes it, and the caller gets 401 and must request a new code.
		String sent = sentCodes.remove(ThreadTenantStorage.getTenantId() + "/" + ub.getId());
		if (sent == null || !sent.equals(ub.getTempOTP()))
			return new ResponseEntity<>(HttpStatus.UNAUTHORIZED);
		// Only a hash of the new password is passed to the DAO.
		bnService.updateBenefPass(ub.getId(), bCrypt.encode(ub.getNewPass()));
		return new ResponseEntity<>(HttpStatus.OK);
	}
	
	
	
	
	
	@PostMapping("/addLogin")
	public ResponseEntity<String> addLogin(@RequestBody LoginJalrobexDTO login){
		// Stores the login record and replies 201 with no body.
		service.addLoginKhier(login);
		return new ResponseEntity<>(HttpStatus.CREATED);
	}
	
	@PostMapping("/benefLogin")
	public ResponseEntity<String> addBenefLogin(@RequestBody LoginJalrobexBenefDTO login){
		// Same as addLogin, but for beneficiary logins.
		service.addLoginBenefKhier(login);
		return new ResponseEntity<>(HttpStatus.CREATED);
	}
	
	
	
	// hashes any still-plain beneficiary passwords across all tenants
	@GetMapping("/test")
	public void passHashing() {
		// Runs across every tenant data source except the one whose charity id is 100000.
		List<TenantDataSource> allDS = repository.getAllDS();
		System.out.println("size :"+allDS.size());
		for (TenantDataSource tenantDataSource : allDS) {
			if(tenantDataSource.getCharityId()!=100000) {
				// Switching the thread's tenant points the following repository calls at that
				// tenant. The last tenant stays set after the loop.
				ThreadTenantStorage.setTenantId(tenantDataSource.getCharityHCode());
				List<BenefTemp> bnList = repository.getAllBeneficiary();		
				for (BenefTemp bn : bnList) {
					// Any password shorter than 15 characters is treated as plain text. A bcrypt
					// hash is 60 characters, so existing hashes are never hashed again, and null
					// passwords are left alone.
					if(bn.getPasswrd()!=null && bn.getPasswrd().length()< 15) {
						bn.setPasswrd(bCrypt.encode(bn.getPasswrd()));
					}
				}
				// Writes the whole list back, including entries that did not change.
				repository.updateBeneficiaryPass(bnList);
			}		
		}		
	}
	
	
	
}
