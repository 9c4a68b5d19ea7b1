/*
 * Converts CreateWXOrderBean to and from JSON with eight string keys: appId, nonceStr, orderNo,
 * packageValue, partnerId, prepayId, sign and timeStamp. parse steps through the object and lets
 * parseField copy each known key into its setter, skipping the rest. serialize writes the keys in
 * alphabetical order, each only when it is not null.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CreateWXOrderBean$$JsonObjectMapper extends JsonMapper<CreateWXOrderBean> {

  @Override
  public CreateWXOrderBean parse(JsonParser jsonParser) throws IOException {
    CreateWXOrderBean instance = new CreateWXOrderBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for anything but an object, such as a JSON null in place of the order.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // The parser is moved to the value before parseField runs, and skipChildren afterwards steps
      // over object or array values of unknown keys.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateWXOrderBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("appId".equals(fieldName)) {
      instance.setAppId(jsonParser.getValueAsString(null));
    } else if ("nonceStr".equals(fieldName)) {
      instance.setNonceStr(jsonParser.getValueAsString(null));
    } else if ("orderNo".equals(fieldName)) {
      instance.setOrderNo(jsonParser.getValueAsString(null));
    } else if ("packageValue".equals(fieldName)) {
      instance.setPackageValue(jsonParser.getValueAsString(null));
    } else if ("partnerId".equals(fieldName)) {
      instance.setPartnerId(jsonParser.getValueAsString(null));
    } else if ("prepayId".equals(fieldName)) {
      instance.setPrepayId(jsonParser.getValueAsString(null));
    } else if ("sign".equals(fieldName)) {
      // Stored unchanged, as the text that was sent.
      instance.setSign(jsonParser.getValueAsString(null));
    } else if ("timeStamp".equals(fieldName)) {
      // A numeric value such as 1234 becomes "1234", so a number sent for timeStamp arrives as the
      // same digits.
      instance.setTimeStamp(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(CreateWXOrderBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAppId() != null) {
      jsonGenerator.writeStringField("appId", object.getAppId());
    }
    if (object.getNonceStr() != null) {
      jsonGenerator.writeStringField("nonceStr", object.getNonceStr());
    }
    if (object.getOrderNo() != null) {
      jsonGenerator.writeStringField("orderNo", object.getOrderNo());
    }
    if (object.getPackageValue() != null) {
      jsonGenerator.writeStringField("packageValue", object.getPackageValue());
    }
    if (object.getPartnerId() != null) {
      jsonGenerator.writeStringField("partnerId", object.getPartnerId());
    }
    if (object.getPrepayId() != null) {
      jsonGenerator.writeStringField("prepayId", object.getPrepayId());
    }
    if (object.getSign() != null) {
      jsonGenerator.writeStringField("sign", object.getSign());
    }
    if (object.getTimeStamp() != null) {
      jsonGenerator.writeStringField("timeStamp", object.getTimeStamp());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
