/*
 * Wraps the outcome of a data request as one of five nested subclasses: Loading, Success with a
 * list, Empty, Progress with one value, and Error with a message. Each subclass fills the base
 * fields through the single constructor and leaves the unused ones null, so code holding a plain
 * Resource can read data, value or message directly. Success, Progress and Error compare and hash
 * only their own payload field, while Loading and Empty keep identity equality from Object.
 */
package app.resource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class Resource<T> {
    public final List<T> data;
    public final T value;
    public final String message;

    /**
     * 传递数据时候可以用这个封装
     */
    public Resource(State resourceState, List<T> requestedData, T extraData, String requestMessage) {
        // Throws if resourceState is null; the payload arguments may each be null, as Loading,
        // Empty and Error pass.
        Intrinsics.checkNotNullParameter(resourceState, "resourceState");
        data = requestedData;
        message = requestMessage;
        value = extraData;


    }

    public static final class Loading<T> extends Resource<T> {
        public Loading() {
            super(State.LOADING, null, null, null);
        }
    }

    public static final class Success<T> extends Resource<T> {
        public final List<T>  requestedData;//方便直接使用  而不必判断是否为空

        public Success(List<T> data) {
            super(State.SUCCESS, data, null, null);
            // The super call must come first, so the check follows it; a null list still throws
            // here, so every constructed Success holds a non-null list.
            Intrinsics.checkNotNullParameter(data, "requestedData");
            this.requestedData = data;

        }

        public String toString() {
            return "Success(requestedData=" + this.requestedData + ")";

        }

        /**
         * Hashes only the list, matching equals; the null branch yields 0.
         */
        public int hashCode() {
            List<T> list = this.requestedData;
            return list != null
                    ? list.hashCode()
                    : 0;

        }

        @Override
        public boolean equals(Object other) {
            // The same reference is equal at once; otherwise only another Success whose list is
            // null-safely equal via areEqual counts as equal.
            if (this != other) {       //此对象是否等于另一个对象
                if (other instanceof Success) {   //类型是否相同
                    Success<?> that = (Success<?>) other;
                    if (Intrinsics.areEqual(this.requestedData, that.requestedData)) {//内容相同
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    // 成功但不携带数据
    public static final class Empty<T> extends Resource<T> {
        public Empty() {
            // Passes SUCCESS with no payload, so there is no list to read, unlike Success.
            super(State.SUCCESS, null, null, null);
        }
    }

    public static final class Progress<T> extends Resource<T> {
        public final T requestedData;

        public Progress(T requestedData) {
            // The single value goes into the base value field, so value and requestedData hold the
            // same object.
            super(State.PROGRESS, null, requestedData, null);
            this.requestedData = requestedData;
        }

        public String toString() {
            return "Progress(requestedData=" + this.requestedData + ")";
        }

        public int hashCode() {
            T data = this.requestedData;
            return data != null ? data.hashCode() : 0;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Progress) {
                    Progress<?> that = (Progress<?>) other;
                    if (Intrinsics.areEqual(this.requestedData, that.requestedData)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class Error<T> extends Resource<T> {
        /**
         * Hides the base message field; both get the same string, so either reference type reads
         * the same text.
         */
        public final String message;

        public Error() {
            this(null);
        }
        

        public Error(String message) {
            super(State.ERROR, null, null, message);
            this.message = message;
        }

        public String toString() {
            return "Error(message=" + this.message + ")";
        }

        public int hashCode() {
            String text = this.message;
            return text != null ? text.hashCode() : 0;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Error) {
                    Error<?> that = (Error<?>) other;
                    if (Intrinsics.areEqual(this.message, that.message)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static enum State {
        LOADING,
        PROGRESS,
        SUCCESS,
        ERROR
    }
}
