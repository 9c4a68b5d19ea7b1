/*
 * Maps CollectFolderBean to and from JSON for LoganSquare, including two string lists and a list
 * of nested CollectProgramBean objects. parse walks the outer object and hands each field to
 * parseField. List fields are read element by element until the closing bracket, and each
 * program_detail element goes to the CollectProgramBean mapper. serialize writes the two folder
 * strings and each list only when non-null, and passes nested programs to that same mapper. The
 * bean's isPlaying and isSelect flags have no key here.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CollectFolderBean$$JsonObjectMapper extends JsonMapper<CollectFolderBean> {
  /**
   * Looked up once when this class loads, then shared by parse and serialize for every
   * program_detail element.
   */
  private static final JsonMapper<CollectProgramBean> COM_RALNOZO_CORE_BEAN_PROGRAM_COLLECTPROGRAMBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(CollectProgramBean.class);

  @Override
  public CollectFolderBean parse(JsonParser jsonParser) throws IOException {
    CollectFolderBean instance = new CollectFolderBean();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CollectFolderBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("favorites_folder_id".equals(fieldName)) {
      instance.setFavorites_folder_id(jsonParser.getValueAsString(null));
    } else if ("favorites_folder_name".equals(fieldName)) {
      instance.setFavorites_folder_name(jsonParser.getValueAsString(null));
    } else if ("piclist".equals(fieldName)) {
      // Only a JSON array fills the list; any other value, including null or a single string, sets
      // piclist to null rather than an empty list. So ["a.jpg"] gives a one-item list, while
      // "a.jpg" gives null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(jsonParser.getValueAsString(null));
        }
        instance.setPiclist(collection);
      } else {
        instance.setPiclist(null);
      }
    } else if ("program_detail".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CollectProgramBean> collection = new ArrayList<CollectProgramBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The nested parse starts on the element's current token, so a JSON null element returns
          // null and is added as a null entry; an object followed by null yields two entries, the
          // second one null.
          collection.add(COM_RALNOZO_CORE_BEAN_PROGRAM_COLLECTPROGRAMBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setProgram_detail(collection);
      } else {
        instance.setProgram_detail(null);
      }
    } else if ("program_id".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(jsonParser.getValueAsString(null));
        }
        instance.setProgram_id(collection);
      } else {
        instance.setProgram_id(null);
      }
    }
  }

  @Override
  public void serialize(CollectFolderBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getFavorites_folder_id() != null) {
      jsonGenerator.writeStringField("favorites_folder_id", object.getFavorites_folder_id());
    }
    if (object.getFavorites_folder_name() != null) {
      jsonGenerator.writeStringField("favorites_folder_name", object.getFavorites_folder_name());
    }
    List<String> list = object.getPiclist();
    if (list != null) {
      jsonGenerator.writeFieldName("piclist");
      jsonGenerator.writeStartArray();
      for (String _item : list) {
        // Null entries are dropped on output, so a list holding "a" and null is written as ["a"];
        // an empty list is written as [].
        if (_item != null) {
          jsonGenerator.writeString(_item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<CollectProgramBean> list2 = object.getProgram_detail();
    if (list2 != null) {
      jsonGenerator.writeFieldName("program_detail");
      jsonGenerator.writeStartArray();
      for (CollectProgramBean _item : list2) {
        if (_item != null) {
          // true makes the nested mapper open and close its own object for each element.
          COM_RALNOZO_CORE_BEAN_PROGRAM_COLLECTPROGRAMBEAN__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<String> list3 = object.getProgram_id();
    if (list3 != null) {
      jsonGenerator.writeFieldName("program_id");
      jsonGenerator.writeStartArray();
      for (String _item : list3) {
        if (_item != null) {
          jsonGenerator.writeString(_item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
