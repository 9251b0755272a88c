/*
 * Sink for a single value, handed to a ValueEncoder by ProtobufDataEncoder.encodeValue. The parent
 * sets the field descriptor and skipDefault and clears encoded before each use. The first
 * addString or addBoolean call then writes through the parent under that field.
 */
package protobuf;

import app.model.EncodingException;
import app.model.FieldDescriptor;
import app.model.ValueContext;

import java.io.IOException;

public final class ValueEncoderContext implements ValueContext {
   /**
    * Allows one value per use: a second add call throws EncodingException until the parent resets
    * this flag.
    */
   public boolean encoded = false;
   public final ProtobufDataEncoder parent;
   public boolean skipDefault = false;
   public FieldDescriptor fieldDescriptor;

   public ValueEncoderContext(ProtobufDataEncoder parent) {
      this.parent = parent;
   }

   @Override
   public final ValueContext addString(String value) throws IOException {
      if (!this.encoded) {
         this.encoded = true;
         FieldDescriptor descriptor = this.fieldDescriptor;
         boolean skipDefault = this.skipDefault;
         // Routing the string back through encodeValue means an empty string is skipped when
         // skipDefault is set.
         this.parent.encodeValue(descriptor, value, skipDefault);
         return this;
      } else {
         throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      }
   }

   @Override
   public final ValueContext addBoolean(boolean value) throws IOException {
      if (!this.encoded) {
         this.encoded = true;
         FieldDescriptor descriptor = this.fieldDescriptor;
         boolean skipDefault = this.skipDefault;
         ProtobufDataEncoder parent = this.parent;
         int intValue;
         if (value) {
            intValue = 1;
         } else {
            intValue = 0;
         }

         // Written as 1 or 0 with the field's int encoding. False is skipped when skipDefault is
         // set.
         parent.encodeInt(descriptor, intValue, skipDefault);
         return this;
      } else {
         throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
      }
   }
}
