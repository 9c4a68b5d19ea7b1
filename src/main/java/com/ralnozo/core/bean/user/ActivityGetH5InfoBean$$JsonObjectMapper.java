/*
 * Converts between JSON objects and ActivityGetH5InfoBean with Jackson's streaming parser and
 * generator, under LoganSquare's JsonMapper contract. parse walks one object key by key and passes
 * each name and its value token to parseField. parseField matches the name against eleven fixed
 * keys and calls the matching setter. serialize writes the same keys back, leaving out null
 * strings but always writing the two int fields.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivityGetH5InfoBean$$JsonObjectMapper extends JsonMapper<ActivityGetH5InfoBean> {

  @Override
  public ActivityGetH5InfoBean parse(JsonParser jsonParser) throws IOException {
    ActivityGetH5InfoBean instance = new ActivityGetH5InfoBean();
    // A parser that has not been advanced yet has no current token, so it first steps onto the
    // first one; a parser that is already positioned is used as it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar here yields null rather than an empty bean; skipChildren
    // consumes an array so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested object or array value that parseField did not read, so the next
      // nextToken lands on the following key; on a scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityGetH5InfoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys match case-sensitively and unknown keys are ignored. getValueAsString gives the text of
    // any scalar, so a JSON number 1 becomes "1", while JSON null gives null.
    if ("activity_id".equals(fieldName)) {
      instance.setActivity_id(jsonParser.getValueAsString(null));
    } else if ("can_share".equals(fieldName)) {
      // Coerced to int: a numeric string such as "1" gives 1, and null or non-numeric text gives
      // 0.
      instance.setCan_share(jsonParser.getValueAsInt());
    } else if ("h5_title".equals(fieldName)) {
      instance.setH5_title(jsonParser.getValueAsString(null));
    } else if ("isRfresh".equals(fieldName)) {
      instance.setIsRfresh(jsonParser.getValueAsString(null));
    } else if ("is_all_screen".equals(fieldName)) {
      instance.setIs_all_screen(jsonParser.getValueAsString(null));
    } else if ("needUserInfo".equals(fieldName)) {
      instance.setNeedUserInfo(jsonParser.getValueAsString(null));
    } else if ("need_logined".equals(fieldName)) {
      instance.setNeed_logined(jsonParser.getValueAsInt());
    } else if ("share_desc".equals(fieldName)) {
      instance.setShare_desc(jsonParser.getValueAsString(null));
    } else if ("share_image".equals(fieldName)) {
      instance.setShare_image(jsonParser.getValueAsString(null));
    } else if ("share_title".equals(fieldName)) {
      instance.setShare_title(jsonParser.getValueAsString(null));
    } else if ("target".equals(fieldName)) {
      instance.setTarget(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ActivityGetH5InfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getActivity_id() != null) {
      jsonGenerator.writeStringField("activity_id", object.getActivity_id());
    }
    // Both ints are written even when their key was absent, so parsing {} and serializing the
    // result gives "can_share":0 and "need_logined":0.
    jsonGenerator.writeNumberField("can_share", object.getCan_share());
    if (object.getH5_title() != null) {
      jsonGenerator.writeStringField("h5_title", object.getH5_title());
    }
    if (object.getIsRfresh() != null) {
      jsonGenerator.writeStringField("isRfresh", object.getIsRfresh());
    }
    if (object.getIs_all_screen() != null) {
      jsonGenerator.writeStringField("is_all_screen", object.getIs_all_screen());
    }
    if (object.getNeedUserInfo() != null) {
      jsonGenerator.writeStringField("needUserInfo", object.getNeedUserInfo());
    }
    jsonGenerator.writeNumberField("need_logined", object.getNeed_logined());
    if (object.getShare_desc() != null) {
      jsonGenerator.writeStringField("share_desc", object.getShare_desc());
    }
    if (object.getShare_image() != null) {
      jsonGenerator.writeStringField("share_image", object.getShare_image());
    }
    if (object.getShare_title() != null) {
      jsonGenerator.writeStringField("share_title", object.getShare_title());
    }
    if (object.getTarget() != null) {
      jsonGenerator.writeStringField("target", object.getTarget());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
