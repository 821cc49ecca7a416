package unnamed

/** What a dialog shows; [ButtonDialogState] adds its title and buttons. */
interface DialogState
