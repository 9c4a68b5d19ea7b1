/*
 * Reads and writes NetMessage as JSON for LoganSquare. NetMessage exposes no mapped fields, so
 * parse consumes a whole object and returns an empty instance. serialize writes just {}, or
 * nothing when start and end are not requested.
 */
package com.ralnozo.core.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NetMessage$$JsonObjectMapper extends JsonMapper<NetMessage> {
  public NetMessage parse(JsonParser jsonParser) throws IOException {
    NetMessage instance = new NetMessage();
    // A fresh parser has no current token; advancing once reaches the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, e.g. a JSON array or string, is skipped whole and yields
    // null.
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

  public void serialize(NetMessage object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  public void parseField(NetMessage instance, String fieldName, JsonParser jsonParser) throws IOException {
  }
}
