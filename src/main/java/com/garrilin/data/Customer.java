/*
 * A serializable holder for the signed-in customer's profile. Every field starts as an empty
 * string rather than null, so reading one before it is filled gives "".
 */
package com.garrilin.data;

import java.io.Serializable;

/**
 * The signed-in customer. roleCode is the customer's type code, which decides the push topic.
 */
public final class Customer implements Serializable {
    public String firstName = "";
    public String lastName = "";
    public String mobile = "";
    public String email = "";
    public String roleCode = "";
    public String pincode = "";
    public String photoFile = "";
    public String pin = "";
    public String kycCheck = "";
}
