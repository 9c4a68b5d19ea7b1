/*
 * Reads a "my programs" JSON object, made of a dir_name string and a list array of
 * collected-program objects, into a MineProgramBean, and writes it back in the same shape. parse
 * uses the same token walk as the other mappers and sends each field to parseField. The list
 * elements are handed one by one to the CollectProgramBean mapper, which reads each element in
 * place from the shared parser.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MineProgramBean$$JsonObjectMapper extends JsonMapper<MineProgramBean> {
  /**
   * The element mapper is looked up once, when the class loads, and reused by every parse and
   * serialize call.
   */
  private static final JsonMapper<CollectProgramBean> COM_RALNOZO_CORE_BEAN_PROGRAM_COLLECTPROGRAMBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(CollectProgramBean.class);

  @Override
  public MineProgramBean parse(JsonParser parser) throws IOException {
    MineProgramBean instance = new MineProgramBean();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MineProgramBean instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("dir_name".equals(fieldName)) {
      instance.setDir_name(jsonParser.getValueAsString(null));
    } else if ("list".equals(fieldName)) {
      // A missing "list" key leaves the field untouched. A non-array value, such as null or an
      // object, sets it to null, and "[]" gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<CollectProgramBean> collection1 = new java.util.ArrayList<CollectProgramBean>();
        // The element mapper consumes each object up to its closing brace, so this nextToken then
        // reaches the next element or the array's end. A non-object element such as 5 comes back
        // as null and is still added.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_RALNOZO_CORE_BEAN_PROGRAM_COLLECTPROGRAMBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setList(collection1);
      } else {
        // If the value was an object, parse's skipChildren then skips over it.
        instance.setList(null);
      }
    }
  }

  @Override
  public void serialize(MineProgramBean object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDir_name() != null) {
      jsonGenerator.writeStringField("dir_name", object.getDir_name());
    }
    java.util.List<CollectProgramBean> lslist = object.getList();
    // A null list omits the "list" key altogether, whereas an empty list writes "list":[].
    if (lslist != null) {
      jsonGenerator.writeFieldName("list");
      jsonGenerator.writeStartArray();
      for (CollectProgramBean lslistItem : lslist) {
        // Null entries are dropped, so a list of [a, null, b] is written as two objects.
        if (lslistItem != null) {
          // true makes each element emit its own braces inside the array.
          COM_RALNOZO_CORE_BEAN_PROGRAM_COLLECTPROGRAMBEAN__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
