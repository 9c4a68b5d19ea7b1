/*
 * Reads and writes ChannelBean as JSON with Jackson streaming calls. parse walks one object key by
 * key and hands each value to parseField, which keeps only "id". serialize writes "id" back only
 * when it is set.
 */
package com.ralnozo.core.bean.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChannelBean$$JsonObjectMapper extends JsonMapper<ChannelBean> {

  @Override
  public ChannelBean parse(JsonParser jsonParser) throws IOException {
    ChannelBean instance = new ChannelBean();
    // A parser that has not started has no current token, so it is advanced once to the first
    // token of the input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as an array, a number or JSON null, is skipped whole and yields null
    // instead of an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, skipChildren jumps past any object or array value that was not read, so
      // unknown nested keys cannot throw the loop out of step; on a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ChannelBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsString(null) turns a number such as 12 into the text "12", while JSON null, an
      // object or an array give null.
      instance.setId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ChannelBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller add these fields to an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
