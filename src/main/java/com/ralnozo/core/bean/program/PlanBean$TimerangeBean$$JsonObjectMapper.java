/*
 * Converts PlanBean.TimerangeBean to and from a JSON object with the two string keys begin and
 * end. parse steps through the object's keys and passes each value to parseField, which stores
 * only those two. serialize writes them back. PlanBean's mapper calls it for the nested timerange
 * value.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PlanBean$TimerangeBean$$JsonObjectMapper extends JsonMapper<PlanBean.TimerangeBean> {

  @Override
  public PlanBean.TimerangeBean parse(JsonParser jsonParser) throws IOException {
    PlanBean.TimerangeBean instance = new PlanBean.TimerangeBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other non-object gives null, which PlanBean's mapper stores as a missing
    // timerange.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of an unknown key when it is an object or array, so the loop keeps reading
      // keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PlanBean.TimerangeBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("begin".equals(fieldName)) {
      instance.setBegin(jsonParser.getValueAsString(null));
    } else if ("end".equals(fieldName)) {
      instance.setEnd(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PlanBean.TimerangeBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null begin or end is left out, and parsing it back leaves that field null.
    if (object.getBegin() != null) {
      jsonGenerator.writeStringField("begin", object.getBegin());
    }
    if (object.getEnd() != null) {
      jsonGenerator.writeStringField("end", object.getEnd());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
