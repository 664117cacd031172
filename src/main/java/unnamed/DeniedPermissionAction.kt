package unnamed

// Cancel in the "open settings" dialog of a permanently denied permission: nothing more to do.
object DeniedPermissionAction : () -> Unit {
    override fun invoke() {}
}
