/*
 * Maps ModuleItemBean to and from JSON. Its four nested objects (actions, data, ui_list,
 * ui_template) are handed to mappers looked up once per type when the class loads. parse walks the
 * keys of one object and passes each value to parseField. The string keys are read directly, and
 * the object keys go to their nested mapper, which leaves the parser on that object's END_OBJECT.
 * serialize writes only the non-null fields, in alphabetical key order. Each nested bean is
 * written as its own braced object under its key.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import vscore.bean.UiListItemBean;

public final class ModuleItemBean$$JsonObjectMapper extends JsonMapper<ModuleItemBean> {
  /**
   * Each nested mapper is shared by every parse and serialize call of this class. UiListItemBean's
   * comes from the vscore.bean package, not the package of the other beans.
   */
  private static final JsonMapper<DataItemBean> COM_TORVOFEN_VS_SDK_VSCORE_BEAN_DATAITEMBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(DataItemBean.class);
  private static final JsonMapper<UiTemplateBean> COM_TORVOFEN_VS_SDK_VSCORE_BEAN_UITEMPLATEBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UiTemplateBean.class);
  private static final JsonMapper<ActionBean> COM_TORVOFEN_VS_SDK_VSCORE_BEAN_ACTIONBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActionBean.class);
  private static final JsonMapper<UiListItemBean> VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UiListItemBean.class);

  @Override
  public ModuleItemBean parse(JsonParser jsonParser) throws IOException {
    ModuleItemBean instance = new ModuleItemBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for any non-object value. Callers such as a parent mapper then store null for
    // this module.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Needed for unknown keys whose values are objects or arrays. After a nested mapper has
      // finished on END_OBJECT, or has consumed an array up to END_ARRAY, this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ModuleItemBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A nested value that is not an object ends up as null. For example, "data": [] makes the
    // DataItemBean mapper skip the array and return null, which then goes to setData.
    if ("actions".equals(fieldName)) {
      instance.setActions(COM_TORVOFEN_VS_SDK_VSCORE_BEAN_ACTIONBEAN__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getValueAsString(null));
    } else if ("data".equals(fieldName)) {
      instance.setData(COM_TORVOFEN_VS_SDK_VSCORE_BEAN_DATAITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("right_title".equals(fieldName)) {
      instance.setRight_title(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("ui_list".equals(fieldName)) {
      // Parsed as one object, not a list, so a JSON array under "ui_list" yields null.
      instance.setUi_list(VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("ui_template".equals(fieldName)) {
      instance.setUi_template(COM_TORVOFEN_VS_SDK_VSCORE_BEAN_UITEMPLATEBEAN__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("ui_type".equals(fieldName)) {
      instance.setUi_type(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ModuleItemBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getActions() != null) {
      jsonGenerator.writeFieldName("actions");
      COM_TORVOFEN_VS_SDK_VSCORE_BEAN_ACTIONBEAN__JSONOBJECTMAPPER.serialize(object.getActions(), jsonGenerator, true);
    }

    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }

    // A null data field writes no "data" key at all, so the output never contains "data": null.
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_TORVOFEN_VS_SDK_VSCORE_BEAN_DATAITEMBEAN__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }

    if (object.getRight_title() != null) {
      jsonGenerator.writeStringField("right_title", object.getRight_title());
    }

    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }

    if (object.getUi_list() != null) {
      jsonGenerator.writeFieldName("ui_list");
      VSCORE_BEAN_UILISTITEMBEAN__JSONOBJECTMAPPER.serialize(object.getUi_list(), jsonGenerator, true);
    }

    if (object.getUi_template() != null) {
      jsonGenerator.writeFieldName("ui_template");
      COM_TORVOFEN_VS_SDK_VSCORE_BEAN_UITEMPLATEBEAN__JSONOBJECTMAPPER.serialize(object.getUi_template(), jsonGenerator, true);
    }

    if (object.getUi_type() != null) {
      jsonGenerator.writeStringField("ui_type", object.getUi_type());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
