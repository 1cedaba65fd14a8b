package com.lanvotix.butterfly.model;

/**
 * Gson model for the mobile/savemobilepassword answer; Changepassword reads only the HTTP status,
 * so no field is mapped.
 */
public class Password {

}
