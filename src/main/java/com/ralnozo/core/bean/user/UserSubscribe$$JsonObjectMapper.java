/*
 * Reads and writes UserSubscribe as a flat JSON object of twelve keys. parse advances to the
 * opening brace and then loops over the keys, passing each value to parseField. parseField matches
 * the key against the twelve known names and calls the matching setter, and parse then skips any
 * nested content. serialize writes the same twelve keys in a fixed order. It leaves out null
 * strings but always emits the numeric fields.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserSubscribe$$JsonObjectMapper extends JsonMapper<UserSubscribe> {

	@Override
	public UserSubscribe parse(JsonParser jsonParser) throws IOException {
		UserSubscribe instance = new UserSubscribe();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Input that is not an object, such as JSON null or an array, is skipped whole and returns
		// null.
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
	public void parseField(UserSubscribe instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("half_picsrc".equals(fieldName)) {
			instance.setHalf_picsrc(jsonParser.getValueAsString(null));
		} else if ("id".equals(fieldName)) {
			instance.setId(jsonParser.getValueAsInt());
		} else if ("logo".equals(fieldName)) {
			instance.setLogo(jsonParser.getValueAsString(null));
		} else if ("logo1".equals(fieldName)) {
			instance.setLogo1(jsonParser.getValueAsString(null));
		} else if ("mid".equals(fieldName)) {
			instance.setMid(jsonParser.getValueAsInt());
		} else if ("name".equals(fieldName)) {
			instance.setName(jsonParser.getValueAsString(null));
		} else if ("pic_id".equals(fieldName)) {
			// pic_id is read as a long, so ids beyond the int range keep their value. A string
			// such as "42" is also converted.
			instance.setPic_id(jsonParser.getValueAsLong());
		} else if ("picsrc".equals(fieldName)) {
			instance.setPicsrc(jsonParser.getValueAsString(null));
		} else if ("program_num".equals(fieldName)) {
			instance.setProgram_num(jsonParser.getValueAsInt());
		} else if ("subscribe_id".equals(fieldName)) {
			instance.setSubscribe_id(jsonParser.getValueAsInt());
		} else if ("subscribe_type".equals(fieldName)) {
			instance.setSubscribe_type(jsonParser.getValueAsInt());
		} else if ("upnum".equals(fieldName)) {
			instance.setUpnum(jsonParser.getValueAsInt());
		}
	}


	@Override
	public void serialize(UserSubscribe object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getHalf_picsrc() != null) {
			jsonGenerator.writeStringField("half_picsrc", object.getHalf_picsrc());
		}
		// Primitives have no null state, so an id missing from the input is written as 0.
		jsonGenerator.writeNumberField("id", object.getId());
		if (object.getLogo() != null) {
			jsonGenerator.writeStringField("logo", object.getLogo());
		}
		if (object.getLogo1() != null) {
			jsonGenerator.writeStringField("logo1", object.getLogo1());
		}
		jsonGenerator.writeNumberField("mid", object.getMid());
		if (object.getName() != null) {
			jsonGenerator.writeStringField("name", object.getName());
		}
		jsonGenerator.writeNumberField("pic_id", object.getPic_id());
		if (object.getPicsrc() != null) {
			jsonGenerator.writeStringField("picsrc", object.getPicsrc());
		}
		jsonGenerator.writeNumberField("program_num", object.getProgram_num());
		jsonGenerator.writeNumberField("subscribe_id", object.getSubscribe_id());
		jsonGenerator.writeNumberField("subscribe_type", object.getSubscribe_type());
		jsonGenerator.writeNumberField("upnum", object.getUpnum());
		// When writeStartAndEnd is false only the fields are written, which lets a caller place
		// them inside an object it has already opened.
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
