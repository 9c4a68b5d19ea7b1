/*
 * Converts ProgramInfoDB objects to and from JSON with Jackson's streaming API, under
 * LoganSquare's JsonMapper contract. parse loops over one object's fields and passes each value to
 * parseField. parseField sets create_time, program_id or program_json by name and ignores any
 * other name.
 */
package com.ralnozo.core.bean.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProgramInfoDB$$JsonObjectMapper extends JsonMapper<ProgramInfoDB> {
  @Override
  public ProgramInfoDB parse(JsonParser jsonParser) throws IOException {
    ProgramInfoDB object = new ProgramInfoDB();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and produces null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // Skips any nested value left unread by parseField, keeping the loop on field-name tokens.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(ProgramInfoDB object, String fieldName, JsonParser jsonParser) throws IOException {
    // An unconvertible create_time becomes 0, and a JSON null for either string leaves that field
    // null.
    if ("create_time".equals(fieldName)) {
      object.setCreate_time(jsonParser.getValueAsLong());
    } else if ("program_id".equals(fieldName)) {
      object.setProgram_id(jsonParser.getValueAsString(null));
    } else if ("program_json".equals(fieldName)) {
      object.setProgram_json(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ProgramInfoDB object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // create_time is always written; null strings are left out, so they come back null after
    // parsing.
    jsonGenerator.writeNumberField("create_time", object.getCreate_time());
    if (object.getProgram_id() != null) {
      jsonGenerator.writeStringField("program_id", object.getProgram_id());
    }
    if (object.getProgram_json() != null) {
      jsonGenerator.writeStringField("program_json", object.getProgram_json());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
