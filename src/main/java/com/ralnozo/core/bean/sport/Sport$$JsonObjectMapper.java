/*
 * Converts Sport to and from JSON. parseField sets nine properties: sport_id, my_sport_id and
 * duration as ints, recommend as a boolean, and five strings. serialize always writes the ints and
 * the boolean, and writes each string only when it is set.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Sport$$JsonObjectMapper extends JsonMapper<Sport> {

  @Override
  public Sport parse(JsonParser jsonParser) throws IOException {
    Sport instance = new Sport();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Sport instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("back_color".equals(fieldName)) {
      instance.setBack_color(jsonParser.getValueAsString(null));
    } else if ("duration".equals(fieldName)) {
      instance.setDuration(jsonParser.getValueAsInt());
    } else if ("level_name".equals(fieldName)) {
      instance.setLevel_name(jsonParser.getValueAsString(null));
    } else if ("my_sport_id".equals(fieldName)) {
      // my_sport_id and sport_id are separate keys, and each defaults to 0 when absent, so a 0
      // cannot tell a missing id from a real one.
      instance.setMy_sport_id(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("recommend".equals(fieldName)) {
      // getValueAsBoolean() gives true for JSON true, for a nonzero int such as 1 and for the
      // string "true"; false, 0, null and other text give false.
      instance.setRecommend(jsonParser.getValueAsBoolean());
    } else if ("sport_id".equals(fieldName)) {
      instance.setSport_id(jsonParser.getValueAsInt());
    } else if ("style_name".equals(fieldName)) {
      instance.setStyle_name(jsonParser.getValueAsString(null));
    } else if ("subTitle".equals(fieldName)) {
      // The key is the camel-case "subTitle", unlike the snake_case keys around it, and it must
      // match exactly because equals is case-sensitive.
      instance.setSubTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Sport object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBack_color() != null) {
      jsonGenerator.writeStringField("back_color", object.getBack_color());
    }
    // Written even when 0, so a bean that was never filled still reports a duration of 0.
    jsonGenerator.writeNumberField("duration", object.getDuration());
    if (object.getLevel_name() != null) {
      jsonGenerator.writeStringField("level_name", object.getLevel_name());
    }
    jsonGenerator.writeNumberField("my_sport_id", object.getMy_sport_id());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    // recommend is always written, as false for a bean that was never marked.
    jsonGenerator.writeBooleanField("recommend", object.isRecommend());
    jsonGenerator.writeNumberField("sport_id", object.getSport_id());
    if (object.getStyle_name() != null) {
      jsonGenerator.writeStringField("style_name", object.getStyle_name());
    }
    if (object.getSubTitle() != null) {
      jsonGenerator.writeStringField("subTitle", object.getSubTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
