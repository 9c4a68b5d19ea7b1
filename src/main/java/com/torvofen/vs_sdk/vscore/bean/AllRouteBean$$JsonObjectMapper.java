/*
 * Converts AllRouteBean to and from JSON. Its only key, all_route, is an array whose elements go
 * through the RouterItemBean mapper. parse loops over the keys of one object through parseField
 * and skips the values of every other key. serialize writes the array only when the list is set.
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

public final class AllRouteBean$$JsonObjectMapper extends JsonMapper<AllRouteBean> {
  private static final JsonMapper<RouterItemBean> COM_TORVOFEN_VS_SDK_VSCORE_BEAN_ROUTERITEMBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(RouterItemBean.class);

  @Override
  public AllRouteBean parse(JsonParser jsonParser) throws IOException {
    AllRouteBean instance = new AllRouteBean();
    // A fresh parser has no current token yet, so it is moved onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past the whole value of an ignored key, so that nested objects or arrays under
      // unknown keys do not break the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AllRouteBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("all_route".equals(fieldName)) {
      // A non-array value, including JSON null, leaves all_route null instead of an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<RouterItemBean> collection1 = new ArrayList<RouterItemBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is handed to the RouterItemBean mapper starting at its own first token.
          // That mapper must stop on the element's last token so the next nextToken reaches the
          // following element or END_ARRAY.
          collection1.add(COM_TORVOFEN_VS_SDK_VSCORE_BEAN_ROUTERITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setAll_route(collection1);
      } else {
        instance.setAll_route(null);
      }
    }
  }

  @Override
  public void serialize(AllRouteBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, only the key and the array are written, inside an object the caller has opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<RouterItemBean> lista = object.getAll_route();
    if (lista != null) {
      jsonGenerator.writeFieldName("all_route");
      jsonGenerator.writeStartArray();
      for (RouterItemBean object1 : lista) {
        // Null entries are skipped, so a list of three with one null is written as two objects.
        if (object1 != null) {
          COM_TORVOFEN_VS_SDK_VSCORE_BEAN_ROUTERITEMBEAN__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
