package permissions

// Join: a permission request goes through the context's RequestHost.
typealias PermissionRequester = requests.RequestHost
