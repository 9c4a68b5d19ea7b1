/*
 * Maps QQSUserInfoExtend to and from JSON for LoganSquare; parse walks one JSON object, parseField
 * reads like_num, play_num and sport_days as ints, and serialize always writes all three, since
 * none can be null.
 */
package com.ralnozo.core.bean.qqs_user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QQSUserInfoExtend$$JsonObjectMapper extends JsonMapper<QQSUserInfoExtend> {

  @Override
  public QQSUserInfoExtend parse(JsonParser jsonParser) throws IOException {
    QQSUserInfoExtend instance = new QQSUserInfoExtend();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Keys other than the three fall through parseField untouched and are skipped below, so extra
    // keys in the JSON do not break parsing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QQSUserInfoExtend instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("like_num".equals(fieldName)) {
      // getValueAsInt coerces: "7" gives 7, 3.9 gives 3, and null or non-numeric text gives 0.
      instance.setLike_num(jsonParser.getValueAsInt());
    } else if ("play_num".equals(fieldName)) {
      instance.setPlay_num(jsonParser.getValueAsInt());
    } else if ("sport_days".equals(fieldName)) {
      instance.setSport_days(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(QQSUserInfoExtend object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd true the output is {"like_num":..,"play_num":..,"sport_days":..}; with
    // false only the three fields go into the caller's open object.
    jsonGenerator.writeNumberField("like_num", object.getLike_num());
    jsonGenerator.writeNumberField("play_num", object.getPlay_num());
    jsonGenerator.writeNumberField("sport_days", object.getSport_days());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
