/*
 * Holds a proto3 message with one repeated field, tag 1, that lists ResourceLogs, plus any unknown
 * field bytes read from the wire. The nested adapter converts between messages and bytes: decode
 * fills a Builder and calls build, and both encode paths write the tag 1 elements and the saved
 * unknown bytes. Builder and newBuilder move values between the immutable message and a mutable
 * form. equals and hashCode cover both the list and the unknown bytes.
 */
package io.opentelemetry.proto.logs.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

import com.squareup.wire.internal.Internal;

public final class LogsData extends Message<LogsData, LogsData.Builder> {
  public static final ProtoAdapter<LogsData> ADAPTER = new ProtoAdapter_LogsData();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "io.opentelemetry.proto.logs.v1.ResourceLogs#ADAPTER",
      jsonName = "resourceLogs",
      label = WireField.Label.REPEATED
  )
  public final List<ResourceLogs> resource_logs;

  public LogsData(List<ResourceLogs> resource_logs) {
    this(resource_logs, ByteString.EMPTY);
  }

  public LogsData(List<ResourceLogs> resource_logs, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.resource_logs = Internal.immutableCopyOf("resource_logs", resource_logs);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.resource_logs = Internal.copyOf(resource_logs);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LogsData)) return false;
    LogsData o = (LogsData) other;
    return unknownFields().equals(o.unknownFields())
        && resource_logs.equals(o.resource_logs);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + resource_logs.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!resource_logs.isEmpty()) builder.append(", resource_logs=").append(resource_logs);
    // Each field is appended with a leading ", ", and replace swaps those two characters for the
    // prefix. With an empty list nothing was appended, replace clamps to the empty text, and the
    // result is "LogsData{}".
    return builder.replace(0, 2, "LogsData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LogsData, Builder> {
    public List<ResourceLogs> resource_logs;

    public Builder() {
      resource_logs = Internal.newMutableList();
    }

    public Builder resource_logs(List<ResourceLogs> resource_logs) {
      Internal.checkElementsNotNull(resource_logs);
      // The caller's list is stored as given, so later changes the caller makes to that list show
      // up in this builder.
      this.resource_logs = resource_logs;
      return this;
    }

    @Override
    public LogsData build() {
      return new LogsData(resource_logs, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_LogsData extends ProtoAdapter<LogsData> {
    public ProtoAdapter_LogsData() {
      super(FieldEncoding.LENGTH_DELIMITED, LogsData.class, "type.googleapis.com/opentelemetry.proto.logs.v1.LogsData", Syntax.PROTO_3, null, "opentelemetry/proto/logs/v1/logs.proto");
    }

    @Override
    public int encodedSize(LogsData value) {
      // This must agree with what encode writes: the tagged size of every element plus the raw
      // length of the unknown bytes.
      return ResourceLogs.ADAPTER.asRepeated().encodedSizeWithTag(1, value.resource_logs)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LogsData value) throws IOException {
      ResourceLogs.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.resource_logs);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, LogsData value) throws IOException {
      // The reverse writer lays bytes down back to front, so writing the unknown fields first
      // places them after the tag 1 elements, the same order that forward encode produces.
      writer.writeBytes(value.unknownFields());
      ResourceLogs.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.resource_logs);
    }

    @Override
    public LogsData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextFieldTag returns -1 at the end of this message; other tags are read as unknown here and
      // kept by endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextFieldTag()) != -1;) {
        switch (tag) {
          // Each tag 1 occurrence decodes one ResourceLogs and appends it, so repeated entries
          // build up in wire order.
          case 1: builder.resource_logs.add(ResourceLogs.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // This runs after the loop because the token from beginMessage closes this message and
      // returns the unknown fields read inside it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LogsData redact(LogsData value) {
      Builder builder = value.newBuilder();
      // Each element is redacted in place with the ResourceLogs adapter, and then the unknown
      // fields are dropped as well.
      Internal.redactElements(builder.resource_logs, ResourceLogs.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
