/*
 * Serves GET /api/login/check by returning whatever string LoginJdbcDao.justTest produces. It
 * takes no input and does not handle errors itself.
 */
package com.jalrobex.app.controller;

import com.jalrobex.app.jdbc.LoginJdbcDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/login")
public class LoginController {
	
	
	@Autowired
	private LoginJdbcDao service;
	
	
	
	@GetMapping("/check")
	public String check()
	{		
		return service.justTest();		
	}

}
