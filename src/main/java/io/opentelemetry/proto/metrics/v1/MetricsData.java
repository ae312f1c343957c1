/*
 * A Wire protobuf message whose only field is an ordered list of ResourceMetrics under tag 1, with
 * a builder and a binary adapter. Values come from the constructor, the builder, or the adapter's
 * decode, which fills a builder from tag-1 entries and keeps unrecognized fields as raw bytes.
 * Encoding writes the list and then those saved bytes, so unknown data survives a round trip.
 * Instances never change: the constructor keeps an immutable copy, and newBuilder hands out a
 * mutable copy to edit instead.
 */
package io.opentelemetry.proto.metrics.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.FieldEncoding;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

import com.squareup.wire.internal.Internal;

public final class MetricsData extends Message<MetricsData, MetricsData.Builder> {
  public static final ProtoAdapter<MetricsData> ADAPTER = new ProtoAdapter_MetricsData();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "io.opentelemetry.proto.metrics.v1.ResourceMetrics#ADAPTER",
      jsonName = "resourceMetrics",
      label = WireField.Label.REPEATED
  )
  public final List<ResourceMetrics> resource_metrics;

  public MetricsData(List<ResourceMetrics> resource_metrics) {
    this(resource_metrics, ByteString.EMPTY);
  }

  public MetricsData(List<ResourceMetrics> resource_metrics, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The immutable copy means later changes to the caller's or builder's list do not reach this
    // message.
    this.resource_metrics = Internal.immutableCopyOf("resource_metrics", resource_metrics);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.resource_metrics = Internal.copyOf(resource_metrics);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MetricsData)) return false;
    MetricsData o = (MetricsData) other;
    return unknownFields().equals(o.unknownFields())
        && resource_metrics.equals(o.resource_metrics);
  }

  @Override public int hashCode() {
    // The hash is cached in the inherited field, where 0 means not yet computed, so a hash that
    // really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + resource_metrics.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!resource_metrics.isEmpty()) builder.append(", resource_metrics=").append(resource_metrics);
    // Each present field adds a leading ", ", and replacing the first two characters turns that
    // into the prefix: a one-element list gives "MetricsData{resource_metrics=[...]}", and an
    // empty list gives "MetricsData{}".
    return builder.replace(0, 2, "MetricsData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MetricsData, Builder> {
    public List<ResourceMetrics> resource_metrics;

    public Builder() {
      resource_metrics = Internal.newMutableList();
    }

    public Builder resource_metrics(List<ResourceMetrics> resource_metrics) {
      Internal.checkElementsNotNull(resource_metrics);
      // The list is stored without copying; the copy is made once in build through the
      // constructor.
      this.resource_metrics = resource_metrics;
      return this;
    }

    @Override public MetricsData build() {
      return new MetricsData(resource_metrics, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_MetricsData extends ProtoAdapter<MetricsData> {
    public ProtoAdapter_MetricsData() {
      super(FieldEncoding.LENGTH_DELIMITED, MetricsData.class, "type.googleapis.com/opentelemetry.proto.metrics.v1.MetricsData", Syntax.PROTO_3, null, "opentelemetry/proto/metrics/v1/metrics.proto");
    }

    @Override public int encodedSize(MetricsData value) {
      return ResourceMetrics.ADAPTER.asRepeated().encodedSizeWithTag(1, value.resource_metrics)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, MetricsData value) throws IOException {
      ResourceMetrics.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.resource_metrics);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * The reverse writer fills from the end, so the unknown bytes are written first to land after
     * the list, matching the forward encode.
     */
    @Override public void encode(ReverseProtoWriter writer, MetricsData value) throws IOException {
      writer.writeBytes(value.unknownFields());
      ResourceMetrics.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.resource_metrics);
    }

    @Override public MetricsData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          // Every tag-1 record appends one element, so repeated entries build the list in wire
          // order.
          case 1: builder.resource_metrics.add(ResourceMetrics.ADAPTER.decode(reader)); break;
          default: {
            // Skipped fields are gathered by the reader and returned by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override public MetricsData redact(MetricsData value) {
      Builder builder = value.newBuilder();
      // Each element is redacted by its own adapter, and the unknown bytes are dropped, since
      // their content cannot be checked.
      Internal.redactElements(builder.resource_metrics, ResourceMetrics.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
