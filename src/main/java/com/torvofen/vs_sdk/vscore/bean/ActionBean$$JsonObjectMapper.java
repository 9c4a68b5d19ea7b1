/*
 * Reads and writes ActionBean as JSON with the Jackson streaming parser and generator. The nested
 * action and self_actions objects are handed to the SelfActionBean mapper that LoganSquare
 * supplies. parse walks the keys of one JSON object and passes each value to parseField, which
 * matches the key and calls the setter; keys it does not know are ignored. serialize writes only
 * the fields that are not null, so after a round trip a missing key and a null value both come
 * back as a missing key.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ActionBean$$JsonObjectMapper extends JsonMapper<ActionBean> {
  /**
   * Looked up once when the class loads and shared by both SelfActionBean fields.
   */
  private static final JsonMapper<SelfActionBean> COM_TORVOFEN_VS_SDK_VSCORE_BEAN_SELFACTIONBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(SelfActionBean.class);

  @Override
  public ActionBean parse(JsonParser jsonParser) throws IOException {
    ActionBean instance = new ActionBean();
    // On a parser that has read nothing yet, the current token is null, so it first steps to the
    // opening token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as null or an array, is skipped as a whole and yields
    // null rather than an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, because parseField expects the value as the
      // current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored a key whose value is an object or an array, this skips to the end of
      // that value so the next nextToken lands on the following key; for a scalar value it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActionBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("action".equals(fieldName)) {
      instance.setAction(COM_TORVOFEN_VS_SDK_VSCORE_BEAN_SELFACTIONBEAN__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("action_param".equals(fieldName)) {
      // Any value that is not an array, including JSON null, sets action_param to null. Elements
      // are read with getValueAsString(null), so numbers and booleans keep their text and null
      // elements stay null: [1, true, null] becomes "1", "true", null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.setAction_param(collection1);
      } else {
        instance.setAction_param(null);
      }
    } else if ("action_type".equals(fieldName)) {
      instance.setAction_type(jsonParser.getValueAsString(null));
    } else if ("jump_route".equals(fieldName)) {
      instance.setJump_route(jsonParser.getValueAsString(null));
    } else if ("link_module".equals(fieldName)) {
      instance.setLink_module(jsonParser.getValueAsString(null));
    } else if ("self_actions".equals(fieldName)) {
      instance.setSelf_actions(COM_TORVOFEN_VS_SDK_VSCORE_BEAN_SELFACTIONBEAN__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(ActionBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAction() != null) {
      jsonGenerator.writeFieldName("action");
      COM_TORVOFEN_VS_SDK_VSCORE_BEAN_SELFACTIONBEAN__JSONOBJECTMAPPER.serialize(object.getAction(), jsonGenerator, true);
    }

    List<String> lista = object.getAction_param();
    if (lista != null) {
      jsonGenerator.writeFieldName("action_param");
      jsonGenerator.writeStartArray();
      for (String object1 : lista) {
        // Null elements are dropped, so ["a", null] is written as ["a"] and the list is shorter
        // after a round trip.
        if (object1 != null) {
          jsonGenerator.writeString(object1);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getAction_type() != null) {
      jsonGenerator.writeStringField("action_type", object.getAction_type());
    }
    if (object.getJump_route() != null) {
      jsonGenerator.writeStringField("jump_route", object.getJump_route());
    }
    if (object.getLink_module() != null) {
      jsonGenerator.writeStringField("link_module", object.getLink_module());
    }
    if (object.getSelf_actions() != null) {
      jsonGenerator.writeFieldName("self_actions");
      COM_TORVOFEN_VS_SDK_VSCORE_BEAN_SELFACTIONBEAN__JSONOBJECTMAPPER.serialize(object.getSelf_actions(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
