/*
 * Converts HotIndustryBean to and from JSON objects with the keys industry_id, industry_name and
 * picsrc, all read as strings. The parse loop dispatches each key to parseField and skips unknown
 * ones. isPlaying is neither read nor written.
 */
package com.ralnozo.core.bean.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HotIndustryBean$$JsonObjectMapper extends JsonMapper<HotIndustryBean> {

  @Override
  public HotIndustryBean parse(JsonParser jsonParser) throws IOException {
    HotIndustryBean instance = new HotIndustryBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends at this object's END_OBJECT; each round reads a key, steps onto its value and
    // dispatches it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HotIndustryBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A numeric industry_id such as 42 is still stored, as the text "42".
    if ("industry_id".equals(fieldName)) {
      instance.setIndustry_id(jsonParser.getValueAsString(null));
    } else if ("industry_name".equals(fieldName)) {
      instance.setIndustry_name(jsonParser.getValueAsString(null));
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(HotIndustryBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out rather than written as JSON null, so a bean whose picsrc is null
    // serializes to an object with no picsrc key.
    if (object.getIndustry_id() != null) {
      jsonGenerator.writeStringField("industry_id", object.getIndustry_id());
    }
    if (object.getIndustry_name() != null) {
      jsonGenerator.writeStringField("industry_name", object.getIndustry_name());
    }
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
