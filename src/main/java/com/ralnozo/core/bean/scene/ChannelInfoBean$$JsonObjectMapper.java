/*
 * Maps ChannelInfoBean to and from JSON for LoganSquare: parse walks one JSON object, parseField
 * copies english_name, id and name as text, and serialize writes each of the three only when it is
 * not null, so a bean with all three null writes {}.
 */
package com.ralnozo.core.bean.scene;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChannelInfoBean$$JsonObjectMapper extends JsonMapper<ChannelInfoBean> {

  @Override
  public ChannelInfoBean parse(JsonParser jsonParser) throws IOException {
    ChannelInfoBean instance = new ChannelInfoBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one key; the loop ends on the object's END_OBJECT and leaves the parser
    // there for any enclosing parse to continue from.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ChannelInfoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("english_name".equals(fieldName)) {
      instance.setEnglish_name(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      // A numeric id such as 5 is kept as "5".
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ChannelInfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Pass false to write the fields into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getEnglish_name() != null) {
      jsonGenerator.writeStringField("english_name", object.getEnglish_name());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
