/*
 * Serves read-only GET endpoints under /common that return reference lists, such as cities,
 * nationalities, banks and social statuses. It also serves FAQ entries, charity records and one
 * settings object. Each handler passes its path variables, if it has any, straight to the injected
 * CommonJdbc and returns that result as the response body, which Spring's message converters
 * serialize. No handler checks input or catches errors, so the DAO's return values and exceptions
 * reach the caller as they are.
 */
package com.jalrobex.app.controller;

import com.jalrobex.app.dto.AreaDTO;
import com.jalrobex.app.dto.BankDTO;
import com.jalrobex.app.dto.BenefClassDTO;
import com.jalrobex.app.dto.BeneficiaryWebServiceObjDTO;
import com.jalrobex.app.dto.CityDTO;
import com.jalrobex.app.dto.EducationLevelDTO;
import com.jalrobex.app.dto.IdTypeDTO;
import com.jalrobex.app.dto.IncomeClassDTO;
import com.jalrobex.app.dto.JalrobexFaqsDTO;
import com.jalrobex.app.dto.MasroofClassDTO;
import com.jalrobex.app.dto.NationalityDTO;
import com.jalrobex.app.dto.ProfessionDTO;
import com.jalrobex.app.dto.RelationDTO;
import com.jalrobex.app.dto.ReqSettingDTO;
import com.jalrobex.app.dto.SocialStatusDTO;
import com.jalrobex.app.jdbc.CommonJdbc;
import com.jalrobex.app.model.CharityWTL;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/common")
@CrossOrigin
public class CommonController {
	
	@Autowired
	private CommonJdbc commonService;
	
	
	/**
	 * moduleNo must parse as an Integer, otherwise Spring rejects the request before the method
	 * runs. tags is one path segment passed unchanged to the DAO.
	 */
	@GetMapping("/jalrobexFags/{moduleNo}/{tags}")
	public List<JalrobexFaqsDTO> getJalrobexFags(@PathVariable Integer moduleNo,@PathVariable String tags) {
		return commonService.getJalrobexFagsByTagsAndModuel(moduleNo,tags);
	}
	
	/**
	 * Spring prefers the literal "/getCharityWTL/all" mapping below over this pattern, so "all"
	 * never reaches this method. Any other non-numeric value fails Integer conversion.
	 */
	@GetMapping("/getCharityWTL/{charityNo}")
	public CharityWTL getCharityWTL(@PathVariable Integer charityNo) {
		return commonService.getCharityWTL(charityNo);
	}
	
	
	/**
	 * Both the beneficiary id number and the charity number are needed to select the web-service
	 * table records.
	 */
	@GetMapping("/benef/records/{idNo}/{charityNo}")
	public List<BeneficiaryWebServiceObjDTO> getBeneficiaryRecordsInWebServiceTbl(@PathVariable String idNo,@PathVariable Integer charityNo) {
		return commonService.getBeneficiaryRecordsInWebServiceTbl(idNo,charityNo);
	}
	
	
	/**
	 * Reached by the literal path "all", which wins over the {charityNo} pattern above.
	 */
	@GetMapping("/getCharityWTL/all")
	public List<CharityWTL> getCharityWTList() {
		return commonService.getCharityWTList();
	}
	
	@GetMapping("/cities")
	public List<CityDTO> getCityList() {		
		return commonService.getCityList();
	}
	
	@GetMapping("/idtypes")
	public List<IdTypeDTO> getIdTypesList() {		
		return commonService.getIdTypes();
	}
	
	@GetMapping("/nationalites")
	public List<NationalityDTO> getNationalityList() {		
		return commonService.getNationalities();
	}
	
	
	@GetMapping("/profList")
	public List<ProfessionDTO> getProfessionList() {		
		return commonService.getProfessionList();
	}
	
	@GetMapping("/relation")
	public List<RelationDTO> getRelation() {		
		return commonService.getRelation();
	}
	
	@GetMapping("/eduLevel")
	public List<EducationLevelDTO> getEduLevel() {		
		return commonService.getEducationLevel();
	}
	
	@GetMapping("/area")
	public List<AreaDTO> getAreaList() {		
		return commonService.getAreaList();
	}
	
	@GetMapping("/incomeClass")
	public List<IncomeClassDTO> getIncomeClassList() {		
		return commonService.getIncomeClassList();
	}
	
	@GetMapping("/masroofClass")
	public List<MasroofClassDTO> getMasroofClassList() {		
		return commonService.getMsroofClassList();
	}
	
	@GetMapping("/benefClass")
	public List<BenefClassDTO> getBenefClassList() {		
		return commonService.getClassList();
	}
	
	@GetMapping("/bankList")
	public List<BankDTO> getBankList() {		
		return commonService.getBankList();
	}
	
	/**
	 * Returns a single settings object rather than a list.
	 */
	@GetMapping("/gSetting")
	public ReqSettingDTO getGSetting() {		
		return commonService.getSetting();
	}
	
	@GetMapping("/socialStatusList")
	public List<SocialStatusDTO> getSocialStatusList() {		
		return commonService.getSocialStatusList();
	}
	
}
