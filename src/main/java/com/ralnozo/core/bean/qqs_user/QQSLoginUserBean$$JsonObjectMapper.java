/*
 * Maps QQSLoginUserBean to and from JSON for LoganSquare. parse walks one JSON object and hands
 * each key with its value to parseField, which matches the thirteen known keys and drops the rest;
 * serialize writes every int and double field unconditionally and each String field only when it
 * is not null, in the same key order parseField checks.
 */
package com.ralnozo.core.bean.qqs_user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QQSLoginUserBean$$JsonObjectMapper extends JsonMapper<QQSLoginUserBean> {

  @Override
  public QQSLoginUserBean parse(JsonParser jsonParser) throws IOException {
    QQSLoginUserBean instance = new QQSLoginUserBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // The result can therefore be null even for valid JSON, such as a bare null or an array.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past an object or array value that parseField did not read, e.g. an unknown key
      // "extra":{"a":1}, so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QQSLoginUserBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("audition_time".equals(fieldName)) {
      // A numeric string such as "90.5" gives 90.5; null or unparsable text gives 0.0.
      instance.setAudition_time(jsonParser.getValueAsDouble());
    } else if ("invite_code".equals(fieldName)) {
      instance.setInvite_code(jsonParser.getValueAsString(null));
    } else if ("is_first".equals(fieldName)) {
      // Like the other int keys, true becomes 1, false becomes 0, and null becomes 0.
      instance.setIs_first(jsonParser.getValueAsInt());
    } else if ("is_vip".equals(fieldName)) {
      instance.setIs_vip(jsonParser.getValueAsInt());
    } else if ("mid".equals(fieldName)) {
      instance.setMid(jsonParser.getValueAsString(null));
    } else if ("mobile".equals(fieldName)) {
      instance.setMobile(jsonParser.getValueAsString(null));
    } else if ("nickname".equals(fieldName)) {
      instance.setNickname(jsonParser.getValueAsString(null));
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    } else if ("token".equals(fieldName)) {
      instance.setToken(jsonParser.getValueAsString(null));
    } else if ("uname".equals(fieldName)) {
      instance.setUname(jsonParser.getValueAsString(null));
    } else if ("user_id".equals(fieldName)) {
      instance.setUser_id(jsonParser.getValueAsString(null));
    } else if ("vip_date".equals(fieldName)) {
      // A number here is kept as its text, e.g. 30 becomes "30"; null stays null.
      instance.setVip_date(jsonParser.getValueAsString(null));
    } else if ("vip_remaining_days".equals(fieldName)) {
      instance.setVip_remaining_days(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(QQSLoginUserBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive values have no null state, so a user parsed from JSON without audition_time still
    // writes "audition_time":0.0.
    jsonGenerator.writeNumberField("audition_time", object.getAudition_time());
    if (object.getInvite_code() != null) {
      jsonGenerator.writeStringField("invite_code", object.getInvite_code());
    }
    jsonGenerator.writeNumberField("is_first", object.getIs_first());
    jsonGenerator.writeNumberField("is_vip", object.getIs_vip());
    if (object.getMid() != null) {
      jsonGenerator.writeStringField("mid", object.getMid());
    }
    if (object.getMobile() != null) {
      jsonGenerator.writeStringField("mobile", object.getMobile());
    }
    if (object.getNickname() != null) {
      jsonGenerator.writeStringField("nickname", object.getNickname());
    }
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    if (object.getToken() != null) {
      jsonGenerator.writeStringField("token", object.getToken());
    }
    if (object.getUname() != null) {
      jsonGenerator.writeStringField("uname", object.getUname());
    }
    if (object.getUser_id() != null) {
      jsonGenerator.writeStringField("user_id", object.getUser_id());
    }
    if (object.getVip_date() != null) {
      jsonGenerator.writeStringField("vip_date", object.getVip_date());
    }
    jsonGenerator.writeNumberField("vip_remaining_days", object.getVip_remaining_days());
    // When writeStartAndEnd is false the closing brace is left to the caller, as when these fields
    // are embedded in an object the caller already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
