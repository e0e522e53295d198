/*
 * Serves as a Firebase component factory and also as a value check and a list check, with one int,
 * kind, selecting the behaviour in each method. create builds the registrar component for kinds 0
 * to 2 and the messaging one for any other kind. check tests a single Long, String or Double, and
 * isValid requires a non-empty list. The same kind number means different things in the three
 * methods, so a kind is read against the table of whichever method is called.
 */
package component.registry;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.UserAgentPublisher;

import checks.NullChecks;

import validators.CompositeValidator;
import validators.ListValidator;
import validators.Predicate;

import java.util.List;

import expressions.Property;

import app.validation.CountModel;
import app.validation.EnumFieldModel;
import app.validation.ItemsModel;
import app.validation.ListModel;
import app.validation.LongFieldModel;
import app.validation.OffsetModel;
import app.validation.RatioModel;
import app.validation.SizeModel;
import app.validation.TextFieldModel;
import app.validation.TextListModel;

public final class RegistrarFactory implements ComponentFactory, ListValidator, Predicate {
    /**
     * Set at construction and never changed; a kind with no case of its own falls to each switch's
     * default branch.
     */
    public final int kind;

    public RegistrarFactory(int i) {
        this.kind = i;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        switch (kind) {
            case 0:
                // Kinds 0 and 2 hand the container straight to the registrar's static a method and
                // return its result.
                return AbtRegistrar.a(componentContainer);
            case 1:
                // Kind 1 builds a DefaultHeartBeatController from the container's Context, the
                // FirebaseApp's d() result, and the HeartBeatConsumer and UserAgentPublisher
                // entries it gets through d and b.
                return new DefaultHeartBeatController(componentContainer.a(Context.class), componentContainer.a(FirebaseApp.class).d(), componentContainer.d(HeartBeatConsumer.class), componentContainer.b(UserAgentPublisher.class));
            case 2:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            // Every kind other than 0, 1 and 2, negatives included, yields the messaging
            // registrar's component.
            default:
                return FirebaseMessagingRegistrar.a(componentContainer);
        }
    }

    @Override
    public boolean check(Object value) {
        // The expected value type depends on kind: a wrong type throws ClassCastException, and a
        // null Long or Double throws NullPointerException on unboxing.
        switch (kind) {
            case 2:
                long longValue = ((Long) value).longValue();
                Property<Long> property = LongFieldModel.DEFAULT_VALUE;
                // Counts, sizes and offsets accept zero: 0 passes and -1 fails.
                return longValue >= 0;
            case 3:
                long longValue2 = ((Long) value).longValue();
                Property<Long> property2 = LongFieldModel.DEFAULT_VALUE;
                return longValue2 >= 0;
            case 4:
                long longValue3 = ((Long) value).longValue();
                Property<Long> property3 = LongFieldModel.DEFAULT_VALUE;
                return longValue3 >= 0;
            case 5:
                long longValue4 = ((Long) value).longValue();
                Property<Long> property4 = LongFieldModel.DEFAULT_VALUE;
                return longValue4 >= 0;
            case 9:
                String str = (String) value;
                Property<EnumFieldModel.Value> property5 = TextFieldModel.DEFAULT_MODE;
                NullChecks.checkParameter(str, "it");
                // Text kinds require at least one character: "" fails and "a" passes, and a blank
                // " " still passes because only length is tested.
                return str.length() >= 1;
            case 10:
                String str2 = (String) value;
                Property<EnumFieldModel.Value> property6 = TextFieldModel.DEFAULT_MODE;
                NullChecks.checkParameter(str2, "it");
                return str2.length() >= 1;
            case 11:
                String str3 = (String) value;
                Property<EnumFieldModel.Value> property7 = TextFieldModel.DEFAULT_MODE;
                NullChecks.checkParameter(str3, "it");
                return str3.length() >= 1;
            case 15:
                String str4 = (String) value;
                CompositeValidator textValidator = TextListModel.TEXT_VALIDATOR;
                NullChecks.checkParameter(str4, "it");
                return str4.length() >= 1;
            case 18:
                String str5 = (String) value;
                RegistrarFactory itemValidator = TextListModel.Item.ITEM_VALIDATOR;
                NullChecks.checkParameter(str5, "it");
                return str5.length() >= 1;
            case 21:
                long longValue5 = ((Long) value).longValue();
                Property<Long> property8 = CountModel.DEFAULT_COUNT;
                return longValue5 >= 0;
            case 22:
                long longValue6 = ((Long) value).longValue();
                Property<Long> property9 = SizeModel.DEFAULT_SIZE;
                return longValue6 >= 0;
            case 24:
                long longValue7 = ((Long) value).longValue();
                Property<Long> property10 = SizeModel.DEFAULT_SIZE;
                return longValue7 >= 0;
            case 27:
                double doubleValue = ((Double) value).doubleValue();
                RegistrarFactory ratioValidator = RatioModel.RATIO_VALIDATOR;
                // Kind 27 is the one strict bound: a ratio of 0.0 fails and 0.5 passes, and NaN
                // also fails because every comparison with NaN is false.
                return doubleValue > 0.0d;
            // Unlisted kinds, among them 0, 1, 6 and 28, land here and are read as a non-negative
            // Long.
            default:
                long longValue8 = ((Long) value).longValue();
                RegistrarFactory offsetValidator = OffsetModel.OFFSET_VALIDATOR;
                return longValue8 >= 0;
        }
    }

    @Override
    public boolean isValid(List list) {
        // Every branch applies the same rule, at least one element, so an empty list fails
        // whatever the kind; element contents are not examined here.
        switch (kind) {
            case 13:
                CompositeValidator itemsValidator = ListModel.ITEMS_VALIDATOR;
                NullChecks.checkParameter(list, "it");
                return list.size() >= 1;
            case 16:
                CompositeValidator textValidator = TextListModel.TEXT_VALIDATOR;
                NullChecks.checkParameter(list, "it");
                return list.size() >= 1;
            case 17:
                RegistrarFactory itemValidator = TextListModel.Item.ITEM_VALIDATOR;
                NullChecks.checkParameter(list, "it");
                return list.size() >= 1;
            case 20:
                Property<Long> property = CountModel.DEFAULT_COUNT;
                NullChecks.checkParameter(list, "it");
                return list.size() >= 1;
            case 23:
                Property<Long> property2 = SizeModel.DEFAULT_SIZE;
                NullChecks.checkParameter(list, "it");
                return list.size() >= 1;
            default:
                RegistrarFactory listValidator = ItemsModel.ITEMS_VALIDATOR;
                NullChecks.checkParameter(list, "it");
                return list.size() >= 1;
        }
    }
}
