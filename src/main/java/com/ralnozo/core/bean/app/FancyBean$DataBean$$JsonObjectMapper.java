/*
 * Reads and writes one FancyBean.DataBean object with the keys bselect, name and tag_id;
 * FancyBean's mapper calls it once for each array item.
 */
package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FancyBean$DataBean$$JsonObjectMapper extends JsonMapper<FancyBean.DataBean> {

  @Override
  public FancyBean.DataBean parse(JsonParser jsonParser) throws IOException {
    FancyBean.DataBean instance = new FancyBean.DataBean();
    // When FancyBean's array loop calls this, the parser already sits on the element, so this
    // branch only runs for a fresh parser.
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
      // Skips nested values under unknown keys so the loop stays on key tokens.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FancyBean.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bselect".equals(fieldName)) {
      // A non-numeric or null bselect reads as 0, which isSelect treats as not selected.
      instance.setBselect(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("tag_id".equals(fieldName)) {
      instance.setTag_id(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(FancyBean.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // bselect and tag_id are always written; name only when it is non-null.
    jsonGenerator.writeNumberField("bselect", object.getBselect());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("tag_id", object.getTag_id());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
