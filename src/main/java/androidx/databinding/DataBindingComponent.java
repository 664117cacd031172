package androidx.databinding;

/**
 * The component type the binding classes pass around; every binding adapter here is static, so
 * it needs no members.
 */
public interface DataBindingComponent {
}
