/*
 * Converts AdPositionInfo to and from JSON by key. parse walks one object's fields, and parseField
 * stores each known key through the setters and ignores unknown keys. column_list is read as an
 * array of arrays whose elements go through the ColumnListItemItem mapper. serialize writes each
 * non-null field under the same key.
 */
package com.ralnozo.core.bean.ad;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AdPositionInfo$$JsonObjectMapper extends JsonMapper<AdPositionInfo> {
  /**
   * Looked up once from LoganSquare and shared by every parse and serialize call for nested items.
   */
  private static final JsonMapper<ColumnListItemItem> COM_RALNOZO_CORE_BEAN_AD_COLUMNLISTITEMITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(ColumnListItemItem.class);

  public AdPositionInfo parse(JsonParser jsonParser) throws IOException {
    AdPositionInfo instance = new AdPositionInfo();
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
      // Skips any object or array value parseField left unread, e.g. an unknown key holding an
      // object, so nextToken lands on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(AdPositionInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ad_id".equals(fieldName)) {
      instance.setAdId(jsonParser.getValueAsString(null));
    } else if ("ad_name".equals(fieldName)) {
      instance.setAdName(jsonParser.getValueAsString(null));
    } else if ("ad_type".equals(fieldName)) {
      instance.setAdType(jsonParser.getValueAsString(null));
    } else if ("column_list".equals(fieldName)) {
      // A column_list that is JSON null, or any other non-array, gives a null list rather than an
      // empty one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<List<ColumnListItemItem>> arrayList1 = new ArrayList<List<ColumnListItemItem>>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ArrayList<ColumnListItemItem> arrayList2;
          // An inner element that is not an array adds a null entry, which keeps positions:
          // [[{...}], null] yields two entries, the second null.
          if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            arrayList2 = new ArrayList<ColumnListItemItem>();
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              // Each element goes through the item mapper, which returns null for anything but an
              // object, so [1] yields a list holding one null.
              arrayList2.add(COM_RALNOZO_CORE_BEAN_AD_COLUMNLISTITEMITEM__JSONOBJECTMAPPER.parse(jsonParser));
            }
          } else {
            arrayList2 = null;
          }
          arrayList1.add(arrayList2);
        }
        instance.setColumnList(arrayList1);
      } else {
        instance.setColumnList(null);
      }
    } else if ("max_column".equals(fieldName)) {
      instance.setMaxColumn(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(AdPositionInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAdId() != null) {
      jsonGenerator.writeStringField("ad_id", object.getAdId());
    }
    if (object.getAdName() != null) {
      jsonGenerator.writeStringField("ad_name", object.getAdName());
    }
    if (object.getAdType() != null) {
      jsonGenerator.writeStringField("ad_type", object.getAdType());
    }
    List<List<ColumnListItemItem>> lslist = object.getColumnList();
    if (lslist != null) {
      jsonGenerator.writeFieldName("column_list");
      jsonGenerator.writeStartArray();
      // A null inner list is skipped rather than written as null, so parsing [[{...}], null] and
      // serializing it writes an outer array holding one inner array; null items inside a list are
      // skipped too.
      for (List<ColumnListItemItem> item : lslist) {
        if (item != null && item != null) {
          jsonGenerator.writeStartArray();
          for (ColumnListItemItem item2 : item) {
            if (item2 != null) {
              COM_RALNOZO_CORE_BEAN_AD_COLUMNLISTITEMITEM__JSONOBJECTMAPPER.serialize(item2, jsonGenerator, true);
            }
          }
          jsonGenerator.writeEndArray();
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getMaxColumn() != null) {
      jsonGenerator.writeStringField("max_column", object.getMaxColumn());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
