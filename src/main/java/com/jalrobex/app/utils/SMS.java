/*
 * Sends SMS messages and reads account balances from several HTTP SMS providers, chosen by an
 * integer provider id. sendMessage and getBalance are the dispatchers: ids 1 to 5 each route to
 * one provider-specific method, and any other id returns an empty string. Each provider method
 * builds its own request (query string, form body, or an Apache HttpClient call), reads the reply
 * and turns it into a display string, often an Arabic status text picked from a numeric code. Most
 * send methods first convert the message to uppercase UTF-16 hex through ToHexString and send
 * unicode=U. Caller-supplied values are URL-encoded before sending, and most failures are caught
 * inside the provider methods and returned as an error string, an empty string or null instead of
 * being thrown.
 */
package com.jalrobex.app.utils;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class SMS {
	
	 static char[] hexDigit = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
	         '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	/**
	 * Written as the request body line by sendSmsGatewaysa and sendSmsJawalSMSStrusts; nothing in
	 * this class assigns it after initialisation, so those bodies carry only a line separator.
	 */
	private String param = "";
	
	private static final String OUR_SMS_API_URL = "https://api.oursms.com/api-a/msgs";
	private static final String OUR_SMS_API_GET_CREDIT_URL = "https://api.oursms.com/api-a/billing/credits";

	/**
	 * One shared instance serves every call; Gson instances are thread-safe, so concurrent callers
	 * can parse through it.
	 */
	private static final Gson GSON = new Gson();

	/**
	 * Returns the raw body of the users endpoint queried with code=9, with the credentials in the
	 * query string. Any exception, including the IOException HttpURLConnection raises from
	 * getInputStream on a 4xx or 5xx status, makes it return null rather than an error string.
	 */
	public String getSenderName(String username , String pass) {

		try {
			URL url =new URL("https://www.jawalsms.net/apis/users.aspx?code=9&username="+urlEncode(username)+"&password="+urlEncode(pass));
			
			
			HttpURLConnection httpCon = (HttpURLConnection)url.openConnection();
            httpCon.setDoOutput(true);
            httpCon.setRequestMethod("POST");
            // Opening and closing the writer without writing anything sends the POST with an empty
            // body, since every parameter is already in the URL.
            OutputStreamWriter out = new OutputStreamWriter(httpCon.getOutputStream());
            
            out.close();
            BufferedReader rd = new BufferedReader(new InputStreamReader(httpCon.getInputStream()));
            String buffer;
            StringBuffer sb = new StringBuffer();
            // Lines are joined with no separator, so a reply of "12" and "34" on two lines becomes
            // "1234".
            while ((buffer = rd.readLine()) != null) {
                try{
                    sb.append(buffer);
                }catch(Exception e){
                }
            } 
			return sb.toString();
			
		} catch (Exception ex) {
			return null;
		}

	}
	
	/**
	 * Maps provider ids to balance methods: 1, 2, 3 and 4 use username and password, and 5 uses
	 * username and token with the password ignored. Any other id returns "" without a request.
	 */
	public  String getBalance(String username, String pass, String token, int providerid ) {
		
		String result="";
		
		switch (providerid) {
		case 1:
			result= getBalanceJawalSMS(username, pass);
			break;
		case 2:
			result= getBalanceManany(username, pass);
			break;
		case 3:
			result= getBalanceGatewaysa(username, pass);
			break;
		case 4:
			result= getBalanceOURSMS(username, pass);
			break;
		case 5:
			result= getBalanceOURSMSToken( username, token);
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Reads the credit balance with a GET carrying username and token as query parameters. A 200
	 * or 201 reply is parsed into OurSmsCredit and its credits value is returned as text. Any
	 * other status yields, for example, "Failed : HTTP error code : 401 Unauthorized". Because
	 * redirects are disabled, a 3xx also lands in that branch. An exception yields "Failed : "
	 * plus its simple class name, so a reply without credits gives "Failed :
	 * NullPointerException".
	 */
	public  String getBalanceOURSMSToken(String username, String token ) {
		 String returnValue = "";
		 List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		 nameValuePairs.add(new BasicNameValuePair("username", username));
		 nameValuePairs.add(new BasicNameValuePair("token", token));

        HttpClient client = HttpClientBuilder
                     .create().disableRedirectHandling().build();

        HttpGet get = new HttpGet(OUR_SMS_API_GET_CREDIT_URL);

        get.addHeader("Content-Type", "application/x-www-form-urlencoded");
        try {
            // URIBuilder appends the pairs to the base URL and percent-encodes each value.
            URI uri = new URIBuilder(get.getURI())
                         .addParameters(nameValuePairs)
                         .build();

            get.setURI(uri);

            HttpResponse response = client.execute(get);
            // The body is read before the status check so the entity is consumed on both the
            // success and the failure path.
            String responseString = EntityUtils.toString(response.getEntity());
                 if (response.getStatusLine().getStatusCode() != 201
                         && response.getStatusLine().getStatusCode() != 200) {
                	  returnValue = "Failed : HTTP error code : "
                             + response.getStatusLine().getStatusCode() + " " + response.getStatusLine().getReasonPhrase();
                     
                 }else{

                	 OurSmsCredit resObj = GSON.fromJson(responseString, OurSmsCredit.class);
                	
                 returnValue = resObj.getCredits().toString();
                 }
        } catch (Exception e) {
        	 e.printStackTrace();
        	 returnValue = "Failed : " + e.getClass().getSimpleName();
		} finally {
			// A new client is built for every call, so it has to be closed here as well as the
			// request released, or its connection pool stays open.
			get.releaseConnection();
			HttpClientUtils.closeQuietly(client);
		}
        return returnValue;
	}

	/**
	 * Posts one message as a UTF-8 form with username and token; pass is accepted but never sent.
	 * A 200 or 201 reply gives "messages sent: " plus the accepted value parsed from the JSON, and
	 * any other status gives the same "Failed : HTTP error code" text as the credit query. On an
	 * exception the stack trace is printed and "" is returned.
	 */
	public String sendSmsOURSMSWToken (String username, String pass,String token, String sender, String message, String number) {
		
		 String returnValue = "";
		 List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		 nameValuePairs.add(new BasicNameValuePair("username", username));
		 nameValuePairs.add(new BasicNameValuePair("token", token));
		 nameValuePairs.add(new BasicNameValuePair("src", sender));
		 nameValuePairs.add(new BasicNameValuePair("dests", number));
		 nameValuePairs.add(new BasicNameValuePair("body", message));
		 // The remaining provider options are sent as fixed "0" strings.
		 nameValuePairs.add(new BasicNameValuePair("priority", "0"));
		 nameValuePairs.add(new BasicNameValuePair("delay", "0"));
		 nameValuePairs.add(new BasicNameValuePair("validity", "0"));
		 nameValuePairs.add(new BasicNameValuePair("maxParts", "0"));
		 nameValuePairs.add(new BasicNameValuePair("dlr", "0"));
		 nameValuePairs.add(new BasicNameValuePair("prevDups", "0"));

       HttpClient client = HttpClientBuilder.create().disableRedirectHandling().build();
       HttpPost post = new HttpPost(OUR_SMS_API_URL);

       post.addHeader("Content-Type", "application/x-www-form-urlencoded");
       // The message goes out as plain UTF-8 form data, not through ToHexString as in the older
       // send methods.
       post.setEntity(new UrlEncodedFormEntity(nameValuePairs, StandardCharsets.UTF_8));

       try {
           HttpResponse response = client.execute(post);
           String responseString = EntityUtils.toString(response.getEntity());
               if (response.getStatusLine().getStatusCode() != 201
                       && response.getStatusLine().getStatusCode() != 200) {
            	   returnValue = "Failed : HTTP error code : "
                          + response.getStatusLine().getStatusCode() + " " + response.getStatusLine().getReasonPhrase();
              } else {
                   OurSmsSuccessResponse resObj = GSON.fromJson(responseString, OurSmsSuccessResponse.class);
                    returnValue = "messages sent: " + resObj.getAccepted();
              }
       } catch (Exception e) {
    	   e.printStackTrace();
       } finally {
           post.releaseConnection();
           HttpClientUtils.closeQuietly(client);
       }
       return returnValue;
		  	
		
	}
	
	

	 /**
	  * Sends an empty POST with the credentials in the query string and keeps only the digits of
	  * the joined reply. For example "Balance: 1,250" becomes "1250", and a reply with no digits
	  * gives "". Exceptions return "Failed : " plus the exception's simple class name.
	  */
	 public  String getBalanceGatewaysa(String username, String pass ) {
		  String balance=""; 
		  try {
			  URL url =new URL("https://apps.gateway.sa/vendorsms/CheckBalance.aspx"+"?user="+urlEncode(username)+"&password="+urlEncode(pass));
			  
			  
			  HttpURLConnection httpCon = (HttpURLConnection)url.openConnection();
	          httpCon.setDoOutput(true);
	          httpCon.setRequestMethod("POST");
	          OutputStreamWriter out = new OutputStreamWriter(httpCon.getOutputStream());
	          
	          out.close();
	          BufferedReader rd = new BufferedReader(new InputStreamReader(httpCon.getInputStream()));
				String buffer;
				StringBuffer sb = new StringBuffer();
				while ((buffer = rd.readLine()) != null) {
					try {
						sb.append(buffer);
					} catch (Exception e) {
					}
				}
				// "\\D+" matches every run of non-digit characters, and each run is replaced with
				// nothing.
				balance = sb.toString().replaceAll("\\D+","");
				
			} catch (Exception e) {
				balance = "Failed : " + e.getClass().getSimpleName();
			}
		 return balance;	 
	 }
	
	
	 /**
	  * Sends the credentials both in the query string and as the POST body, then returns the last
	  * line of the reply. On an exception the error is printed, and the method returns "" or the
	  * last line read before the failure.
	  */
	 public  String getBalanceOURSMS(String username, String pass ) {
		  String balance="";
		  HttpURLConnection urlConnection=null;
		  try {
			  String para = "username="+urlEncode(username)+"&password="+urlEncode(pass);
		        String URL1="https://www.oursms.net/api/getbalance.php?"+para; //appending parameters
		        URL url = new URL(URL1);
		        urlConnection = (HttpURLConnection) url.openConnection();
		        urlConnection.setRequestMethod("POST");
		        urlConnection.setDoInput(true);
		        urlConnection.setDoOutput(true);     
		        urlConnection.setUseCaches(false);
		        urlConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
		        // After urlEncode the parameter string is pure ASCII, so its char count equals its
		        // byte count.
		        urlConnection.setRequestProperty("Content-Length","" + para.length());
		        urlConnection.setRequestProperty("User-agent", "Mozilla/4.0");

		        DataOutputStream outStream = new DataOutputStream(urlConnection.getOutputStream());
		        // writeBytes writes only the low byte of each char, which is exact here because
		        // the encoded text is ASCII.
		        outStream.writeBytes(para);
		        outStream.flush();
		        outStream.close();

		        BufferedReader rd = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
		        
		        String buffer;
		        // the balance is the last line of the response
		        while ((buffer = rd.readLine()) != null) {
		            try {
		                balance = buffer;
		            }catch(Exception ex) {
		                balance = buffer; 
		            }
		        }
		        
		        rd.close();
		        
			} catch (Exception ex) {
				 System.out.println("Exception cought:\n" + ex.toString());
			}
			finally {
		        //disconnect your connection here
		        
		            if (urlConnection != null)
		                urlConnection.disconnect();
		        }
		  
		 return balance;
		  
	 }

	/**
	 * Returns the reply lines joined without separators after an empty POST. On an exception the
	 * trace is printed and "" or the text gathered so far is not kept, since balance is assigned
	 * only after the loop finishes.
	 */
	public  String getBalanceJawalSMS(String username, String pass ) {
		  String balance="";
		  HttpURLConnection httpCon=null;
		  BufferedReader rd =null;
		  try {
			  URL url =new URL("https://www.jawalsms.net/api/getBalance.aspx"+"?username="+urlEncode(username)+"&password="+urlEncode(pass));
			  

			   httpCon = (HttpURLConnection) url.openConnection();
	          httpCon.setDoOutput(true);
	          httpCon.setRequestMethod("POST");
	          // Obtaining the output stream makes the connection a POST with an empty body before
	          // the reply is read.
	          OutputStreamWriter out = new OutputStreamWriter(httpCon.getOutputStream());
	          
	           rd = new BufferedReader(new InputStreamReader(httpCon.getInputStream()));
				String buffer;
				StringBuffer sb = new StringBuffer();
				while ((buffer = rd.readLine()) != null) {
					try {
						sb.append(buffer);
					} catch (Exception e) {
					}
				}
				
				balance = sb.toString();
				out.close();
				
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		  finally {
			// The reader and connection are released in finally so they close on failure too; an
			// error while closing is only printed.
			if (rd != null) {
				try {
					rd.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(httpCon != null)
			httpCon.disconnect();
		}
		 return balance;
		  
	 }
	 /**
	  * Same empty-POST pattern as getBalanceGatewaysa, but the joined reply is returned unchanged.
	  * Exceptions return "Failed : " plus the exception's simple class name.
	  */
	 public  String getBalanceManany(String username, String pass ) {
		  String balance="";
		  try {
			  URL url =new URL("https://www.4jawaly.net/api/getbalance.php"+"?username="+urlEncode(username)+"&password="+urlEncode(pass));
			  
			  
			  HttpURLConnection httpCon = (HttpURLConnection)url.openConnection();
	          httpCon.setDoOutput(true);
	          httpCon.setRequestMethod("POST");
	          OutputStreamWriter out = new OutputStreamWriter(httpCon.getOutputStream());
	          
	          out.close();
	          BufferedReader rd = new BufferedReader(new InputStreamReader(httpCon.getInputStream()));
				String buffer;
				StringBuffer sb = new StringBuffer();
				while ((buffer = rd.readLine()) != null) {
					try {
						sb.append(buffer);
					} catch (Exception e) {
					}
				}
				balance = sb.toString();
				
			} catch (Exception e) {
				balance = "Failed : " + e.getClass().getSimpleName();
			}
		 return balance;
		  
	 }
	 
	 
	 
	/**
	 * Maps provider ids to send methods: 3 goes to sendGatewaySMS, not to sendSmsGatewaysa, and
	 * token is used only for id 5. sendSmsGatewaysa, sendSmsJawalSMSStrusts and sendSMSQyadat are
	 * not reached from this switch. An unknown id returns "".
	 */
	public String sendMessage(String username , String pass, String token,String sender , String message , String number , int providerid){
		
		String result="";
		switch (providerid) {
		case 1:
			result= sendSmsJawalSMS(username, pass, sender, message, number);
			break;
		case 2:
			result= sendManaySMS( username, pass, sender, message, number);
			break;
		case 3:
			result= sendGatewaySMS(username, pass, sender, message, number);
			break;
		case 4:
			result= sendSmsOURSMS(username, pass, sender, message, number);
			break;
		
		case 5:
			result= sendSmsOURSMSWToken(username, pass,token, sender, message, number);
			break;
		default:
			break;
		}
		return result;
	}
	



	/**
	 * Posts a form with the plain message text plus fixed fl=0 and gwid=2. The reply must be a
	 * JSON object whose ErrorCode is a string holding an integer, and codes 0 to 24 map to Arabic
	 * or English texts, with anything else giving a generic Arabic failure text. On an exception
	 * the trace is printed: if the code text fails to parse, rsp still holds that raw text, and if
	 * ErrorCode cannot be read, it holds "".
	 */
	private String sendGatewaySMS(String username, String pass, String sender, String message,
			String number) {

		String rsp = "";
 		try {
 			
 			// Construct data
            String data = URLEncoder.encode("user", "UTF-8") + "=" + URLEncoder.encode(username, "UTF-8");
            data += "&" + URLEncoder.encode("password", "UTF-8") + "=" + URLEncoder.encode(pass, "UTF-8");
            data += "&" + URLEncoder.encode("msisdn", "UTF-8") + "=" + URLEncoder.encode(number, "UTF-8");
            data += "&" + URLEncoder.encode("msg", "UTF-8") + "=" + URLEncoder.encode(message, "UTF-8");
            data += "&" + URLEncoder.encode("sid", "UTF-8") + "=" + URLEncoder.encode(sender, "UTF-8");
            data += "&" + URLEncoder.encode("fl", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(0), "UTF-8");
            data += "&" + URLEncoder.encode("gwid", "UTF-8") + "=" + URLEncoder.encode("2", "UTF-8");

            // Send data
            URL url = new URL("https://apps.gateway.sa/vendorsms/pushsms.aspx");
            URLConnection conn = url.openConnection();
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            // Flushing pushes the form data out before the response is requested.
            wr.flush();
            
          // Get the response
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            String tempResp = "";
            while ((line = rd.readLine()) != null) {
                tempResp += line;
            }
            
            // The whole reply is parsed as one JSON object, so any non-JSON reply throws and ends
            // in the catch block.
            JsonObject object = Json.parse(tempResp).asObject();
            rsp=object.get("ErrorCode").asString();
            
			// The code is compared as a number, so an ErrorCode of "021" parses to 21 and selects
			// the insufficient-balance text.
			Integer c= Integer.parseInt(rsp);
			switch(c){
			case 0:
				rsp = "تم الارسال بنجاح";
				break;
			case 1:
				rsp = "معاملات خاطئة";
				break;
			case 2:
				rsp = "اسم المستخدم او كلمة المرور فارغ ";
				break;
			case 3:
				rsp = "خطا في اسم المرسل";
				break;
			case 4:
				rsp = "الرسالة فارغة";
				break;
			case 5:
				rsp = "خصائص الرسالة فارغ";
				break;
			case 6:
				rsp = "خطأ في السيرفر";
				break;
			case 7:
				rsp = "خطأ في اسم المستخدم وكلمة المرور";
				break;
			case 8:
				rsp = "الحساب غير فعال";
				break;
			case 9:
				rsp = "الحساب مقفل";
				break;
			case 10:
				rsp = "غير مصرح استخدام API";
				break;
			case 11:
				rsp = "الايبي غير مصرح له استخدام API";
				break;
			case 12:
				rsp = "الرسالة طويلة جدا";
				break;
			case 13:
				rsp = "رقم الجوال غير صحيح";
				break;
			case 14:
				rsp = "الحساب موقوف جراء ارسال رسائل دعائية بشكل كبير";
				break;
			case 15:
				rsp = "اسم المرسل غير صحيح";
				break;
			case 16:
				rsp = "Transactional account not active";
				break;
			case 17:
				rsp = "Invalid groupid";
				break;
			case 18:
				rsp = "Cannot send multi message to group";
				break;
			case 19:
				rsp = "Invalid schedule date";
				break;
			case 20:
				rsp = "Message or mobile number cannot be blank";
				break;
			case 21:
				rsp = "رصيد غير كافي";
				break;
			case 22:
				rsp = "Invalid jobid";
				break;
			case 23:
				rsp = "Parameter missing";
				break;
			case 24:
				rsp = "Invalid template or template mismatch";
				break;
			default:
				rsp="هناك خطاء في الارسال ";
				break;
            

			}
			
			// The streams are closed only when the request and mapping succeed.
			wr.close();
			rd.close();
		} catch (Exception e) { e.printStackTrace();}
		return rsp;

	}

	/**
	 * Posts a UTF-8 form with the message converted to hex, so "Hi" is sent as "00480069", and
	 * maps the first reply line as a numeric code: 0 is success, 101 to 108 have specific Arabic
	 * texts, and anything else gives the generic failure text. Exceptions inside the try also give
	 * that generic text. ToHexString and urlEncode run before the try, so a null message throws
	 * out of the method.
	 */
	public String sendSmsJawalSMS(String username, String pass, String sender,
			String message, String number) {

		String result = "";
		HttpURLConnection uc = null;
		String urlstr = "";
		message=ToHexString(message);
		 urlstr = "username=" + urlEncode(username) + "&password="
				+ urlEncode(pass) + "&mobile=" + urlEncode(number) + "&unicode=U" + "&message="
				+ urlEncode(message) + "&sender=" + urlEncode(sender);
		try {
			URL u = new URL("https://www.jawalsms.net/httpSmsProvider.aspx");
			// Content-Length is taken from the UTF-8 byte count, which is the number of bytes
			// actually written.
			byte[] postData = urlstr.getBytes(StandardCharsets.UTF_8);
			int postDataLength = postData.length;
			 uc = (HttpURLConnection) u.openConnection();
		uc.setDoOutput(true);
		uc.setRequestMethod("POST");
		uc.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
		uc.setRequestProperty("charset", "utf-8");
		uc.setRequestProperty("Accept", "*/*");
		uc.setRequestProperty("Content-Length", Integer.toString(postDataLength));
		uc.setUseCaches(false);
		
		DataOutputStream wr = new DataOutputStream(uc.getOutputStream());
		wr.write(postData);
		BufferedReader in = new BufferedReader(new InputStreamReader(uc.getInputStream()));
		
		// Only the first line is read; an empty reply gives null, which Integer.parseInt rejects
		// with NumberFormatException, and that leads to the generic failure text.
		String res = in.readLine();
		
		Integer c= Integer.parseInt(res);
		switch(c){
		case 0:
			result = "تم الارسال بنجاح";
			break;
		case 101:
			result = "معاملات خاطئة";
			break;
		case 104:
			result = "قد يكون اسم المستخدم او كلمة الملرور غير صحيح ";
			break;
		case 105:
			result = "بطاقة غير متوفرة";
			break;
		case 106:
			result = "unicode خاطئ";
			break;
		case 107:
			result = "اسم المرسل غير مسموح";
			break;
		case 108:
			result = "اسم المرسل غير موجود";
			break;
		default:
			result="هناك خطاء في الارسال ";
			break;
		}

		in.close();
		wr.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			result="هناك خطاء في الارسال ";
		}
		finally {
			//Check here if connection is not null first else it will be null pointer exception
			if(uc != null)
				uc.disconnect();
		}

		return result;
	}
	
	
	/**
	 * Same hex form post as sendSmsJawalSMS to a different endpoint, with parameter "numbers"
	 * instead of "mobile". A first reply line of 100 gives the Arabic success text, and any other
	 * number gives the Arabic not-sent text.
	 */
	public String sendSmsOURSMS(String username, String pass, String sender,
			String message, String number) {

		String result = "";
		HttpURLConnection uc = null;
		String urlstr = "";
		message=ToHexString(message);
		 urlstr = "username=" + urlEncode(username) + "&password="
				+ urlEncode(pass) + "&message=" + urlEncode(message)+ "&numbers=" + urlEncode(number) + "&sender=" + urlEncode(sender) + "&unicode=U";
		try {
			URL u = new URL("https://www.oursms.net/api/sendsms.php");
			
			
			byte[] postData = urlstr.getBytes(StandardCharsets.UTF_8);
			int postDataLength = postData.length;
			 uc = (HttpURLConnection) u.openConnection();
		uc.setDoOutput(true);
		uc.setRequestMethod("POST");
		uc.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
		uc.setRequestProperty("charset", "utf-8");
		uc.setRequestProperty("Accept", "*/*");
		uc.setRequestProperty("Content-Length", Integer.toString(postDataLength));
		uc.setUseCaches(false);
		
		DataOutputStream wr = new DataOutputStream(uc.getOutputStream());
		wr.write(postData);
		BufferedReader in = new BufferedReader(new InputStreamReader(uc.getInputStream()));
		
		String res = in.readLine();
		// The raw line is stored first, so a non-numeric reply such as "ERR" makes parseInt throw
		// and the method returns "ERR".
		result=res;
		Integer x=Integer.parseInt(res);
		if (x == 100)
		{
			//"Message has been sent successfully"
			result="تم الارسال بنجاح";
		}
		else
		{
			result="لم يتم الارسال بنجاح";
		}

		in.close();
		wr.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			//Check here if connection is not null first else it will be null pointer exception
			if(uc != null)
				uc.disconnect();
		}
	
		
		return result;
	}





	/**
	 * Hex form post that maps the first reply line through codes 100 to 117 and 1011 to 1015 to
	 * Arabic texts, with any other number giving the generic failure text. On an exception the
	 * trace is printed and "" is returned.
	 */
	public  String sendManaySMS(String username, String pass, String sender, String message, String number)
	{
		String result = "";
		
		String urlstr = "";
		message=ToHexString(message);
		 urlstr = "username=" + urlEncode(username) + "&password="
				+ urlEncode(pass) + "&message=" + urlEncode(message)+ "&numbers=" + urlEncode(number) + "&sender=" + urlEncode(sender) + "&unicode=U";
		try {
			URL u = new URL("https://www.4jawaly.net/api/sendsms.php");
			
			
			byte[] postData = urlstr.getBytes(StandardCharsets.UTF_8);
			int postDataLength = postData.length;
		 HttpURLConnection uc = (HttpURLConnection) u.openConnection();
		uc.setDoOutput(true);
		uc.setRequestMethod("POST");
		uc.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
		uc.setRequestProperty("charset", "utf-8");
		uc.setRequestProperty("Accept", "*/*");
		uc.setRequestProperty("Content-Length", Integer.toString(postDataLength));
		uc.setUseCaches(false);
		  // try-with-resources closes the output stream, finishing the request body, before the
		  // reply is read.
		  try( DataOutputStream wr = new DataOutputStream(uc.getOutputStream() )) {
			   wr.write(postData);
			}

		BufferedReader in = new BufferedReader(new InputStreamReader(uc.getInputStream()));
		
		String res = in.readLine();
		
		Integer c= Integer.parseInt(res);
		switch(c){
		case 100:
			result = "تم الارسال بنجاح";
			break;
		case 101:
			result = "البيانات ناقصة";
			break;
		case 102:
			result = "اسم المستخدم غير صحيح";
			break;
		case 103:
			result = "كلمة المرور غير صحيحة";
			break;
		case 104:
			result = "خطأ بقاعدة البيانات";
			break;
		case 105:
			result = "الرصيد لايكفي";
			break;
		case 106:
			result = "اسم المرسل غير متاح";
			break;
		case 107:
			result = "اسم المرسل محجوب";
			break;
		case 108:
			result = "لايوجد ارقام صالحة للارسال";
			break;
		case 109:
			result = "لا يمكن الارسال لاكثر من 8 مقاطع";
			break;
		case 110:
			result = " خطا فى حفظ نتيجة الارسال";
			break;
		case 111:
			result = "  الارسال مغلق";
			break;
		case 112:
			result = "  الرسالة تحتوى على كلمة محظورة";
			break;
		case 113:
			result = "  الحساب غير مفعل";
			break;
		case 114:
			result = " الحساب موقوف";
			break;
		case 115:
			result = " غير مفعل جوال";
			break;
		case 116:
			result = " غير مفعل بريد الكترونى";
			break;
		case 117:
			result = " الرساله فارغه ولا يمكن ارساله";
			break;
		case 1011:
			result = " لم يتم وضع اسم مستخدم";
			break;
		case 1012:
			result = "  لم يتم وضع كلمه المرور ";
			break;
		case 1014:
			result = " لم يتم وضع رقم مستقبل";
			break;
		case 1015:
			result = " اسم المرسل فارغ";
			break;
		default:
			result="هناك خطاء في الارسال ";
			break;
		}

		in.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		

		return result;
	}


	/**
	 * Sends every parameter in the query string, with the hex message plus fixed fl=0 and dc=8,
	 * and writes the param field as the body. Returns the first reply line unchanged, or "" after
	 * printing an exception.
	 */
	public String sendSmsGatewaysa(String username, String pass, String sender,
			String message, String number) {

		String result = "";
		String urlstr = "";
		message=ToHexString(message);
		 urlstr = "?user=" + urlEncode(username) + "&password="
				+ urlEncode(pass) + "&msisdn=" + urlEncode(number) + "&sid=" + urlEncode(sender)
				+ "&msg=" + urlEncode(message)+"&fl=0&dc=8";
		try {
			URL u = new URL("http://apps.gateway.sa/vendorsms/pushsms.aspx"+ urlstr);
		URLConnection uc = u.openConnection();
		uc.setDoOutput(true);
		uc.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
		
		// The body comes from the param field, not from the parameters built above.
		String query = this.param;
		
		PrintWriter pw = new PrintWriter(uc.getOutputStream());
		pw.println(query);
		pw.close();
		
		BufferedReader in = new BufferedReader(new InputStreamReader(uc.getInputStream()));
		
		String res = in.readLine();
		
		result = res;
		
	

		in.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}
	/**
	 * Uses the same query-string request shape as sendSmsGatewaysa and the same code table as
	 * sendSmsJawalSMS. Unlike sendSmsJawalSMS, an exception here returns "" rather than the
	 * generic failure text.
	 */
	public String sendSmsJawalSMSStrusts(String username, String pass, String sender,
			String message, String number) {

		String result = "";
		String urlstr = "";
		message=ToHexString(message);
		 urlstr = "?username=" + urlEncode(username) + "&password="
				+ urlEncode(pass) + "&mobile=" + urlEncode(number) + "&unicode=U"
				+ "&message=" + urlEncode(message) + "&sender=" + urlEncode(sender);
		try {
			URL u = new URL("http://www.sTrust.com/httpSmsProvider.aspx"+ urlstr);
		URLConnection uc = u.openConnection();
		uc.setDoOutput(true);
		uc.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
		
		String query = this.param;
		
		PrintWriter pw = new PrintWriter(uc.getOutputStream());
		pw.println(query);
		pw.close();
		
		BufferedReader in = new BufferedReader(new InputStreamReader(uc.getInputStream()));
		
		String res = in.readLine();
		
		Integer c= Integer.parseInt(res);
		switch(c){
		case 0:
			result = "تم الارسال بنجاح";
			break;
		case 101:
			result = "معاملات خاطئة";
			break;
		case 104:
			result = "قد يكون اسم المستخدم او كلمة الملرور غير صحيح ";
			break;
		case 105:
			result = "بطاقة غير متوفرة";
			break;
		case 106:
			result = "unicode خاطئ";
			break;
		case 107:
			result = "اسم المرسل غير مسموح";
			break;
		case 108:
			result = "اسم المرسل غير موجود";
			break;
		default:
			result="هناك خطاء في الارسال ";
			break;
		}

		in.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}

	/**
	 * Posts a hex form that ends with an empty "return=" parameter, and maps the first reply line
	 * through codes 100 to 117 and 1010, 1013, 1014 and 1015 to Arabic texts. Any other number
	 * gives an Arabic text asking the user to contact the provider, and an exception leaves "".
	 */
	public String sendSMSQyadat(String username, String pass, String sender,
			String message, String number) {

		String result = "";
		String urlstr = "";
		message=ToHexString(message);
		 urlstr = "username=" + urlEncode(username) + "&password="
				+ urlEncode(pass) + "&message=" + urlEncode(message)+ "&numbers=" + urlEncode(number) + "&sender=" + urlEncode(sender) + "&unicode=U"+"&return=";
		try {
			URL u = new URL("http://www.qyadat.com/sms/api/sendsms.php");
			
			
			
		URLConnection uc = u.openConnection();
		((HttpURLConnection) uc).setRequestMethod("POST");
		uc.setDoInput(true);
		uc.setDoOutput(true);
	    uc.setUseCaches(false);
		uc.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
		
		// The encoded body is ASCII, so its char length matches the bytes that writeBytes sends.
		uc.setRequestProperty("Content-Length","" + urlstr.length());
		uc.setRequestProperty("User-agent", "Mozilla/4.0");
		DataOutputStream outStream = new DataOutputStream(uc.getOutputStream());
		        outStream.writeBytes(urlstr);
		        outStream.flush();
		        outStream.close();
		
		BufferedReader in = new BufferedReader(new InputStreamReader(uc.getInputStream()));
		
		String res = in.readLine();
		 
		
		int res1 = Integer.parseInt(res);
		switch(res1) 
		
		{
		case 100 :
			result = "تم الارسال بنجاح";
		break;
			
		case 101:
			result ="البيانات ناقصة";
		  break;
		case 102: 
			result = "اسم المستخدم غير صحيح";
		  break;
		case 103:
			result = "كلمة المرور غير صحيحية";
		  break;
		case 104:
			result = "خطأ بقاعدة البيانات";
		  break;
		case 105:
			result = "الرصيد لايكفي للإرسال";
		  break;
		case 106:
			result = "اسم المرسل غير متاح";
	      break;
		case 107:
			result = "اسم المرسل محجوب";
		  break;
		case 108:
			result = "هناك خطأ في الأرقام . غير صالحة";
		  break;
		case 109:
			result = "لايمكن الارسال لنص يحتوي على أكثر  من 8 مقاطع ";
		  break;
		case 110:
			result = "خطأ حفظ نتيحة الارسال ";
		  break;
		case 111:
			result = "الارسال مغلق ";
		  break;
		case 112: 
			result = "الرسالة تحتوي على كلمة محظورة ";
		  break;
		case 113:
			result = "الحساب غير مفعل ";
		  break;
		case 114: 
			result = "الحساب موقوف ";
		  break;
		case 115: 
			result = "الجوال غير مفعل";
		  break;
		case 116:
			result = "البريدي الالكتروني غير مفعل";
		  break;
		case 117: 
			result = "الرسالة فارغة";
		  break;
		case 1010:
			result = "خطأ في التشفير";
		  break;
		case 1013: 
			result = "نص الرسالة فارغ";
		  break;
		case 1014: 
			result = "لم يتم وضع رقم مستقبل";
		    
		  break;
		case 1015:
			result = "اسم المرسل فارغ";
		  break;
		default: 
			result = "حدث خطا الرجاء التواصل مع مزود خدمة الرسائل";
		  break;
		}
		
		

		in.close();
		outStream.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}
	 /**
	  * Percent-encodes a value as UTF-8, with a space becoming "+". String.valueOf turns null into
	  * the text "null", so a null argument is sent as the word null rather than failing. UTF-8 is
	  * always available on the platform, so the checked exception is only rethrown as an unchecked
	  * one.
	  */
	 private static String urlEncode(String value) {
		 try {
			 return URLEncoder.encode(String.valueOf(value), "UTF-8");
		 } catch (UnsupportedEncodingException e) {
			 throw new IllegalStateException(e);
		 }
	 }

	 /**
	  * Writes each UTF-16 char as four hex digits, so "Hi" becomes "00480069" and Arabic U+0633
	  * becomes "0633". A character outside the BMP gives two groups, one per surrogate. An empty
	  * input returns "", and a null input throws NullPointerException.
	  */
	 public static String ToHexString(String input) {
		 StringBuilder builder = new StringBuilder();

	        for (char c : input.toCharArray()) {
	            builder.append(String.format("%04x", (int)c));//"%04x" is for UTF-16(2 byte)
	        }
	        // "%04x" produces lowercase digits, and this call turns them to uppercase, so U+00E9
	        // is returned as "00E9".
	        return builder.toString().toUpperCase();
	    }
	

}
