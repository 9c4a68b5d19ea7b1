/*
 * Converts DataItemBean to and from JSON with the streaming parser. Scalar keys become strings,
 * data_params becomes a string list, and data_list elements go through the DataListItemBean
 * mapper. parse drives parseField once per key. serialize writes only non-null fields, turning
 * each list back into an array.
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

public final class DataItemBean$$JsonObjectMapper extends JsonMapper<DataItemBean> {
  private static final JsonMapper<DataListItemBean> COM_TORVOFEN_VS_SDK_VSCORE_BEAN_DATALISTITEMBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(DataListItemBean.class);

  @Override
  public DataItemBean parse(JsonParser jsonParser) throws IOException {
    DataItemBean instance = new DataItemBean();
    // A parser that has not started has a null current token, so it is advanced to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other non-object value returns null after skipping that value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves onto the value, because parseField reads the current token as the value.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of an object or array under a key parseField did not match, so the loop
      // stays on key boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DataItemBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("channel_type".equals(fieldName)) {
      instance.setChannel_type(jsonParser.getValueAsString(null));
    } else if ("data_count".equals(fieldName)) {
      // data_count is kept as text. A JSON number 25 is stored as "25" and a JSON null as null;
      // getTotalCount parses it later.
      instance.setData_count(jsonParser.getValueAsString(null));
    } else if ("data_id".equals(fieldName)) {
      instance.setData_id(jsonParser.getValueAsString(null));
    } else if ("data_list".equals(fieldName)) {
      // A non-array value sets data_list to null; an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DataListItemBean> collection1 = new ArrayList<DataListItemBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The element mapper starts on each element's first token and must end on its last, so
          // the loop's nextToken reaches the next element or END_ARRAY.
          collection1.add(COM_TORVOFEN_VS_SDK_VSCORE_BEAN_DATALISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setData_list(collection1);
      } else {
        instance.setData_list(null);
      }
    } else if ("data_params".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Number and boolean elements keep their text, and JSON null elements stay null.
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.setData_params(collection1);
      } else {
        instance.setData_params(null);
      }
    } else if ("data_url".equals(fieldName)) {
      instance.setData_url(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(DataItemBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, the fields are written into an object the caller has already started.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getChannel_type() != null) {
      jsonGenerator.writeStringField("channel_type", object.getChannel_type());
    }
    if (object.getData_count() != null) {
      // data_count is always written as a string, so a numeric 25 in the input comes back out as
      // "25".
      jsonGenerator.writeStringField("data_count", object.getData_count());
    }
    if (object.getData_id() != null) {
      jsonGenerator.writeStringField("data_id", object.getData_id());
    }

    List<DataListItemBean> lista = object.getData_list();
    if (lista != null) {
      jsonGenerator.writeFieldName("data_list");
      jsonGenerator.writeStartArray();
      for (DataListItemBean object1 : lista) {
        // Null list entries are left out, so the written array can be shorter than the list.
        if (object1 != null) {
          COM_TORVOFEN_VS_SDK_VSCORE_BEAN_DATALISTITEMBEAN__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<String> lista2 = object.getData_params();
    if (lista2 != null) {
      jsonGenerator.writeFieldName("data_params");
      jsonGenerator.writeStartArray();
      for (String object1 : lista2) {
        // Null strings are dropped from the data_params array in the same way.
        if (object1 != null) {
          jsonGenerator.writeString(object1);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getData_url() != null) {
      jsonGenerator.writeStringField("data_url", object.getData_url());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
