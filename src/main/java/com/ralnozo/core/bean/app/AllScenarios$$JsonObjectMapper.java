/*
 * Converts AllScenarios to and from JSON with a Jackson streaming parser and generator. parse
 * walks the object's keys and hands each one to parseField, which fills radio_name and builds list
 * by passing each array element to the shared ListBean mapper. serialize writes the same two keys
 * back and leaves out any that are null.
 */
package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AllScenarios$$JsonObjectMapper extends JsonMapper<AllScenarios> {
  /**
   * Looked up once when the class loads and reused for every list element, both when reading and
   * when writing.
   */
  private static final JsonMapper<AllScenarios.ListBean> ALLSCENARIOS_LISTBEAN_MAPPER = LoganSquare.mapperFor(AllScenarios.ListBean.class);

  /**
   * Returns null, after skipping the value, when the input does not start with an object, such as
   * a JSON null or an array. Keys it does not know are ignored.
   */
  @Override
  public AllScenarios parse(JsonParser jsonParser) throws IOException {
    AllScenarios instance = new AllScenarios();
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
      // Steps over an object or array value that parseField left unread, so an unknown nested key
      // does not derail the loop. After a list has been read, the current token is END_ARRAY and
      // this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AllScenarios instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("list".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AllScenarios.ListBean> collection1 = new ArrayList<AllScenarios.ListBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object, such as null, comes back as null and is still added,
          // so [{"channel_id":"5"}, null] gives a list of size two.
          collection1.add(ALLSCENARIOS_LISTBEAN_MAPPER.parse(jsonParser));
        }
        instance.setList(collection1);
      } else {
        // A value that is not an array, including JSON null, sets list to null rather than to an
        // empty list.
        instance.setList(null);
      }
    } else if ("radio_name".equals(fieldName)) {
      instance.setRadio_name(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(AllScenarios object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<AllScenarios.ListBean> lslistList = object.getList();
    if (lslistList != null) {
      jsonGenerator.writeFieldName("list");
      jsonGenerator.writeStartArray();
      for (AllScenarios.ListBean element1 : lslistList) {
        // Null elements are dropped, so the two-entry list above is written as a one-element
        // array.
        if (element1 != null) {
          ALLSCENARIOS_LISTBEAN_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getRadio_name() != null) {
      jsonGenerator.writeStringField("radio_name", object.getRadio_name());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
