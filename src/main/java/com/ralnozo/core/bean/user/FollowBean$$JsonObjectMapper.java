/*
 * Converts between JSON objects and FollowBean. parse checks for an opening object, then hands
 * each key and its value to parseField, which sets one of nine fields by key name. serialize
 * writes those nine keys, omitting only null strings; the bean's other flags are neither read nor
 * written.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FollowBean$$JsonObjectMapper extends JsonMapper<FollowBean> {

  @Override
  public FollowBean parse(JsonParser jsonParser) throws IOException {
    FollowBean instance = new FollowBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input returns null instead of a bean holding its defaults.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested values that parseField left unread, so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FollowBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("b_subscribe".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, a nonzero integer or the string "true"; an
      // explicit null or any other value sets false, replacing the bean's default of true.
      instance.setB_subscribe(jsonParser.getValueAsBoolean());
    } else if ("half_picsrc".equals(fieldName)) {
      instance.setHalf_picsrc(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsInt());
    } else if ("logo".equals(fieldName)) {
      instance.setLogo(jsonParser.getValueAsString(null));
    } else if ("logo1".equals(fieldName)) {
      instance.setLogo1(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("pic_id".equals(fieldName)) {
      // Read as a long because ids such as 1591165221366 exceed the int limit of 2147483647.
      instance.setPic_id(jsonParser.getValueAsLong());
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    } else if ("upnum".equals(fieldName)) {
      instance.setUpnum(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(FollowBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, so b_subscribe comes out true for a bean built from
    // JSON without that key.
    jsonGenerator.writeBooleanField("b_subscribe", object.isB_subscribe());
    if (object.getHalf_picsrc() != null) {
      jsonGenerator.writeStringField("half_picsrc", object.getHalf_picsrc());
    }
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getLogo() != null) {
      jsonGenerator.writeStringField("logo", object.getLogo());
    }
    if (object.getLogo1() != null) {
      jsonGenerator.writeStringField("logo1", object.getLogo1());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("pic_id", object.getPic_id());
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    jsonGenerator.writeNumberField("upnum", object.getUpnum());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
