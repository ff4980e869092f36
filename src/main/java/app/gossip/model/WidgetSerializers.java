package app.gossip.model;

import app.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WidgetSerializers {
   /**
    * Returns the shared WidgetSerializer instance for this model type.
    */
   @NotNull
   public final KSerializer serializer() {
      return WidgetSerializer.INSTANCE;
   }
}
