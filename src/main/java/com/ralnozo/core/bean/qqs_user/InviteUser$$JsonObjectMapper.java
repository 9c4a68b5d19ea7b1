/*
 * Maps InviteUser to and from JSON for LoganSquare. parse reads one JSON object key by key through
 * parseField, which fills describe, nickname, picsrc and vip_day and ignores any other key;
 * serialize writes the non-null strings and always writes vip_day.
 */
package com.ralnozo.core.bean.qqs_user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InviteUser$$JsonObjectMapper extends JsonMapper<InviteUser> {

  @Override
  public InviteUser parse(JsonParser jsonParser) throws IOException {
    InviteUser instance = new InviteUser();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      // The parser stands on the key here; the following nextToken moves it onto the value, which
      // is where parseField expects it.
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(InviteUser instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("describe".equals(fieldName)) {
      instance.setDescribe(jsonParser.getValueAsString(null));
    } else if ("nickname".equals(fieldName)) {
      instance.setNickname(jsonParser.getValueAsString(null));
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    } else if ("vip_day".equals(fieldName)) {
      // A string "5" gives 5, true gives 1, and null or text such as "abc" gives 0.
      instance.setVip_day(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(InviteUser object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDescribe() != null) {
      jsonGenerator.writeStringField("describe", object.getDescribe());
    }
    if (object.getNickname() != null) {
      jsonGenerator.writeStringField("nickname", object.getNickname());
    }
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    // vip_day is a primitive, so it is written even when it was missing from the parsed JSON, as
    // 0.
    jsonGenerator.writeNumberField("vip_day", object.getVip_day());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
