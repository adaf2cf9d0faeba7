/*
 * Returns a fixed text string for requests on /hello with any HTTP method, since the mapping names
 * no method.
 */
package com.jalrobex.app.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class HelloController {

	
	@RequestMapping("/hello")
	public String sayHello() {
		return  "Hello , From Server *** ";
	}
	

}
