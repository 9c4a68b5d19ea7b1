/*
 * Converts between a JSON object describing one collected program and a CollectProgramBean, using
 * Jackson's streaming tokens through LoganSquare's JsonMapper contract. parse positions the parser
 * on the object's opening brace, then walks it field by field, handing each value token to
 * parseField, which matches the key and calls the one setter for it. Keys it does not recognise
 * are passed over. serialize writes the same ten keys back, and a caller can choose whether it
 * emits the surrounding braces.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CollectProgramBean$$JsonObjectMapper extends JsonMapper<CollectProgramBean> {
  @Override
  public CollectProgramBean parse(JsonParser parser) throws IOException {
    CollectProgramBean instance = new CollectProgramBean();
    // A fresh parser has read no token yet, so it is advanced once. When another mapper calls this
    // while reading an array, the current token is already the element's first token and is left
    // alone.
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // A value that is not an object, such as null, a number or an array, produces null.
    // skipChildren steps past a whole array so the caller's next nextToken lands after it.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      // Moves from the field-name token onto its value, which is the token that parseField reads.
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // If the value was an object or array that parseField did not consume, such as an unknown
      // key holding nested data, this skips to its closing token so the loop's next nextToken
      // reaches the following field name. For scalar values it does nothing.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CollectProgramBean instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("duration".equals(fieldName)) {
      // Values that cannot be converted give Jackson's default of 0. A numeric string converts, so
      // "duration":"90" stores 90.
      instance.setDuration(jsonParser.getValueAsInt());
    } else if ("genre".equals(fieldName)) {
      // Returns null for a JSON null and for object or array values. Numbers and booleans come
      // back as their text.
      instance.setGenre(jsonParser.getValueAsString(null));
    } else if ("isnew".equals(fieldName)) {
      instance.setIsnew(jsonParser.getValueAsBoolean());
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    } else if ("program_id".equals(fieldName)) {
      instance.setProgram_id(jsonParser.getValueAsString(null));
    } else if ("program_name".equals(fieldName)) {
      instance.setProgram_name(jsonParser.getValueAsString(null));
    } else if ("pub_time".equals(fieldName)) {
      instance.setPub_time(jsonParser.getValueAsLong());
    } else if ("resource_type".equals(fieldName)) {
      instance.setResource_type(jsonParser.getValueAsInt());
    } else if ("song_num".equals(fieldName)) {
      instance.setSong_num(jsonParser.getValueAsInt());
    } else if ("vip_level".equals(fieldName)) {
      instance.setVip_level(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(CollectProgramBean object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, so an unset bean still emits "duration":0. String
    // fields are left out entirely when null.
    jsonGenerator.writeNumberField("duration", object.getDuration());
    if (object.getGenre() != null) {
      jsonGenerator.writeStringField("genre", object.getGenre());
    }
    jsonGenerator.writeBooleanField("isnew", object.isIsnew());
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    if (object.getProgram_id() != null) {
      jsonGenerator.writeStringField("program_id", object.getProgram_id());
    }
    if (object.getProgram_name() != null) {
      jsonGenerator.writeStringField("program_name", object.getProgram_name());
    }
    jsonGenerator.writeNumberField("pub_time", object.getPub_time());
    jsonGenerator.writeNumberField("resource_type", object.getResource_type());
    jsonGenerator.writeNumberField("song_num", object.getSong_num());
    jsonGenerator.writeNumberField("vip_level", object.getVip_level());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
