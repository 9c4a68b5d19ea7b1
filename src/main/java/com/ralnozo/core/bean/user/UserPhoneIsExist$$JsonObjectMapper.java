/*
 * Maps the single boolean key "bexist" between JSON and UserPhoneIsExist. parse checks for an
 * object, feeds each key's value to parseField and skips nested content. serialize always writes
 * bexist, and wraps it in braces only when writeStartAndEnd is true.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserPhoneIsExist$$JsonObjectMapper extends JsonMapper<UserPhoneIsExist> {

	@Override
	public UserPhoneIsExist parse(JsonParser jsonParser) throws IOException {
		UserPhoneIsExist instance = new UserPhoneIsExist();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Non-object input such as JSON null yields null rather than an instance.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(UserPhoneIsExist instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("bexist".equals(fieldName)) {
			// Jackson converts non-boolean tokens where it can; for example the number 1 becomes
			// true and 0 becomes false, and unreadable values give false.
			instance.setBexist(jsonParser.getValueAsBoolean());
		}
	}


	@Override
	public void serialize(UserPhoneIsExist object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		jsonGenerator.writeBooleanField("bexist", object.isBexist());
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
