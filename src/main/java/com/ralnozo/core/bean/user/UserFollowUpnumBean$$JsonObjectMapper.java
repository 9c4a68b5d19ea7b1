/*
 * Converts between a JSON object and UserFollowUpnumBean for LoganSquare, reading the "type" and
 * "upnum" keys in parseField and writing them back in serialize. parse walks the object key by key
 * and hands each value to parseField, and serialize reverses this.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserFollowUpnumBean$$JsonObjectMapper extends JsonMapper<UserFollowUpnumBean> {

	@Override
	public UserFollowUpnumBean parse(JsonParser jsonParser) throws IOException {
		UserFollowUpnumBean instance = new UserFollowUpnumBean();
		// A fresh parser has no current token yet, so it is advanced once before the START_OBJECT
		// check.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips any nested object or array value, including one under an unknown key, so the
			// loop resumes at the next field name.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(UserFollowUpnumBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("type".equals(fieldName)) {
			instance.setType(jsonParser.getValueAsString(null));
		} else if ("upnum".equals(fieldName)) {
			instance.setUpnum(jsonParser.getValueAsInt());
		}
	}


	@Override
	public void serialize(UserFollowUpnumBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getType() != null) {
			jsonGenerator.writeStringField("type", object.getType());
		}
		jsonGenerator.writeNumberField("upnum", object.getUpnum());
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
