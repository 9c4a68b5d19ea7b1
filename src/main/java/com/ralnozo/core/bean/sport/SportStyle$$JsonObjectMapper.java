/*
 * Converts SportStyle to and from JSON with Jackson's streaming parser and generator, and hands
 * each level_list entry to the Velocity mapper. parse walks one object and passes each field to
 * parseField, which matches known names and ignores the rest. serialize writes the six keys in
 * alphabetical order and leaves out null strings and a null list.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SportStyle$$JsonObjectMapper extends JsonMapper<SportStyle> {
  /**
   * Looked up once when the class loads, so nested levels are read and written by LoganSquare's
   * Velocity mapper.
   */
  private static final JsonMapper<Velocity> VELOCITY_MAPPER = LoganSquare.mapperFor(Velocity.class);

  @Override
  public SportStyle parse(JsonParser jsonParser) throws IOException {
    SportStyle instance = new SportStyle();
    // A null token means the parser has not been advanced yet, as in a top-level call. A nested
    // call already sits on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as null or a number, is skipped and yields null, so a
    // level_list entry can be null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, which is what parseField reads.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an array or object value that parseField left unread, such as one under an unknown
      // key. After a parsed list the parser sits on END_ARRAY, and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SportStyle instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("eng_name".equals(fieldName)) {
      instance.setEng_name(jsonParser.getValueAsString(null));
    } else if ("icon".equals(fieldName)) {
      instance.setIcon(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsInt());
    } else if ("is_default".equals(fieldName)) {
      instance.setIs_default(jsonParser.getValueAsInt());
    } else if ("level_list".equals(fieldName)) {
      // A JSON null or any other non-array value sets the list to null rather than keeping an
      // earlier one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Velocity> collection1 = new ArrayList<Velocity>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(VELOCITY_MAPPER.parse(jsonParser));
        }
        instance.setLevel_list(collection1);
      } else {
        instance.setLevel_list(null);
      }
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(SportStyle object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getEng_name() != null) {
      jsonGenerator.writeStringField("eng_name", object.getEng_name());
    }
    if (object.getIcon() != null) {
      jsonGenerator.writeStringField("icon", object.getIcon());
    }
    // Ints are always written, so an unset id comes out as 0.
    jsonGenerator.writeNumberField("id", object.getId());
    jsonGenerator.writeNumberField("is_default", object.getIs_default());
    final List<Velocity> lslistLevel_list = object.getLevel_list();
    if (lslistLevel_list != null) {
      jsonGenerator.writeFieldName("level_list");
      jsonGenerator.writeStartArray();
      for (Velocity element1 : lslistLevel_list) {
        // Null entries are dropped, so a list parsed with null entries serializes shorter than it
        // was read.
        if (element1 != null) {
          VELOCITY_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
