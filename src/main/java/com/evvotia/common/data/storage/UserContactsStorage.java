/*
 * Get and store pairs for the user's contact email and phone.
 */
package com.evvotia.common.data.storage;

public interface UserContactsStorage {

	String getEmail();

	void storeEmail(String email);

	String getPhone();

	void storePhone(String phone);
}
