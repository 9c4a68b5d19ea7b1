/*
 * Converts InviteUserBean to and from JSON with Jackson streaming calls. Each element of the list
 * array is delegated to an InviteUser mapper that LoganSquare looks up once when the class loads.
 * parse reads one object and passes each field to parseField. serialize always writes
 * invite_number and vip_days, but writes the list only when it is non-null.
 */
package com.ralnozo.core.bean.qqs_user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class InviteUserBean$$JsonObjectMapper extends JsonMapper<InviteUserBean> {
  /**
   * Shared by every parse and serialize call; being static, the lookup happens a single time.
   */
  private static final JsonMapper<InviteUser> inviteUserMapper = LoganSquare.mapperFor(InviteUser.class); 
  @Override
  public InviteUserBean parse(JsonParser jsonParser) throws IOException {
    InviteUserBean object = new InviteUserBean();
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
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(InviteUserBean object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("invite_number".equals(fieldName)) {
      object.setInvite_number(jsonParser.getValueAsInt());
    } else if ("list".equals(fieldName)) {
      // Any non-array value, including JSON null, sets the list to null rather than to an empty
      // list. Inside the loop, nextToken moves onto each element's first token, where the element
      // mapper expects the parser to stand. The loop stops on END_ARRAY, so the skipChildren in
      // parse has nothing left to skip.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<InviteUser> collection1 = new ArrayList<InviteUser>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          InviteUser item1;
          item1 = inviteUserMapper.parse(jsonParser);
          collection1.add(item1);
        }
        object.setList(collection1);
      } else {
        object.setList(null);
      }
    } else if ("vip_days".equals(fieldName)) {
      object.setVip_days(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(InviteUserBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("invite_number", object.getInvite_number());
    List<InviteUser> lslist = object.getList();
    if (lslist != null) {
      jsonGenerator.writeFieldName("list");
      jsonGenerator.writeStartArray();
      // Null entries are dropped, so a list of a, null, b is written as a two-element array.
      for (InviteUser lsListItem : lslist) {
        if (lsListItem != null) {
          inviteUserMapper.serialize(lsListItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("vip_days", object.getVip_days());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
