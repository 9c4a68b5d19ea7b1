/*
 * Converts SyncUserDownProgramBean to and from a JSON object with the one key program_id, the same
 * shape ProgramBean's mapper handles. parse steps through the object's keys and passes each value
 * to parseField, which keeps only program_id. serialize writes it back.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SyncUserDownProgramBean$$JsonObjectMapper extends JsonMapper<SyncUserDownProgramBean> {

  @Override
  public SyncUserDownProgramBean parse(JsonParser jsonParser) throws IOException {
    SyncUserDownProgramBean instance = new SyncUserDownProgramBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value gives null instead of an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of an unknown key when it is an object or array, so the loop resumes on
      // the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SyncUserDownProgramBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("program_id".equals(fieldName)) {
      instance.setProgram_id(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SyncUserDownProgramBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null id is left out, so the object comes out empty.
    if (object.getProgram_id() != null) {
      jsonGenerator.writeStringField("program_id", object.getProgram_id());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
